/*
 * Reopens a single answered question for review. The launching intent carries an "info_question"
 * record of colon-separated fields. onCreate reads fields 0 to 3 as theme, test number, question
 * index and answer state through GetInfo, then places a Page_Test_fragment built from them in the
 * header container.
 */
package com.quiz.Patente.CICLOMOTOR;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.quiz.Patente.CICLOMOTOR.Fragment.Page_Test_fragment;

public class Correction_activity extends AppCompatActivity implements Page_Test_fragment.SuicidalFragmentListener {
FragmentManager fragmentManager;
int Question ;
int []Answer;
int Question_etat;
String Question_info;
Page_Test_fragment Test;
int []cheked;
int theme,testNumber;
    /**
     * The callback is left empty here, so a request from the fragment to remove itself leaves this
     * activity open, unlike in Test_Activity.
     */
    @Override
    public void onFragmentSuicide() {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        // getExtras() is read directly, so this activity must be started with extras holding
        // "info_question"; a record with fewer than four fields makes GetInfo throw.
        Question_info=getIntent().getExtras().getString("info_question");
        theme=GetInfo(Question_info,0);
        testNumber=GetInfo(Question_info,1);
         Question=GetInfo(Question_info,2);
        Question_etat=GetInfo(Question_info,3);
        fragmentManager = getSupportFragmentManager();
        // The question index is zero-based, so the title adds one: for "2:5:11:1" the fragment
        // gets theme 2, test 5, question 11, state 1 and the title "N°:12".
        Page_Test_fragment instance=(Page_Test_fragment) Page_Test_fragment.getInstance(theme,testNumber,Question,Question_etat,cheked,"N°:"+(Question+1));
        fragmentManager.beginTransaction().add(R.id.headcontianre,instance).commit();
    }

    private int[] getcheked(String record)
    {
        String []tmpanwer=record.split(":");
        String []final_list=tmpanwer[4].split("/");
        System.out.print("--------->"+final_list[0]);
        int []anwer=new int[4];
        for (int i=0;i<final_list.length;i++)
        {
            if (!final_list[i].equals(""))
            {
                anwer[i]= new Integer(final_list[i]);
                System.out.print("--------->"+anwer[i]);
            }


        }
        System.out.println("<--------->"+anwer.length);
        return anwer;
    }


    private int[] getres(String record)
    {
        String []final_list=record.split(":");
        String []anwer=final_list[5].split("@");
        int []Answer=new int[4];
        for (int i=0;i<final_list.length;i++)
        {
            if (!final_list[i].equals(""))
            {
                Answer[i]= new Integer(final_list[i]);
                System.out.print("--------->"+Answer[i]);
            }
        }

        return Answer;
    }



    /**
     * Returns the field at the given index as an int. For example, "2:5:11:1" with index 2 gives
     * 11. Throws if the field is missing or not numeric.
     */
    private int GetInfo(String record,int index)
    {
        String []final_list=record.split(":");
        for (int i=0;i<final_list.length;i++)
        {
            Log.v("njjjnjnjn",""+final_list[i]);
        }
        return new Integer(final_list[index]);
    }
}
