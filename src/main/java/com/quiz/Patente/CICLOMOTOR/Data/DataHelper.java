/*
 * Copies a prebuilt SQLite file from the app's assets to the database location when none exists,
 * then runs read-only queries that turn rows of the flags, category, question and exam tables into
 * model objects. The queries share the public static db handle. openDataBase sets it and most
 * query methods read it. Number_test_them, getAllCategorie and getAllQuestion close it when done,
 * so openDataBase must run again before the next of those queries. getAllFlags opens its own
 * handle, and DB_PATH is static and reset by every constructor call.
 */
package com.quiz.Patente.CICLOMOTOR.Data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.quiz.Patente.CICLOMOTOR.DataBase.DataBaseContract;
import com.quiz.Patente.CICLOMOTOR.utility.Categorie;
import com.quiz.Patente.CICLOMOTOR.utility.FlagsSinge;
import com.quiz.Patente.CICLOMOTOR.utility.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataHelper extends SQLiteOpenHelper {
    String myPath;
    public static final int DB_VERSION=1;
    private static final String DB_NAME = "sadriver.sql";
    /**
     * On JELLY_BEAN_MR1 and later this is the full path of the database file. On older versions it
     * is the databases directory with a trailing slash. checkDataBase, copyDataBase and
     * openDataBase each append DB_NAME behind the same SDK test.
     */
    private static String DB_PATH;
    private final Context context;
    private static String TAG = "DataBaseHelper";
    /**
     * Shared by every instance and every query method, so whichever method last opened or closed
     * it decides whether the next query finds an open handle.
     */
    public static SQLiteDatabase db;
    public DataHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            DB_PATH = context.getDatabasePath(DB_NAME).getAbsolutePath();
            System.out.println("======+" + DB_PATH);
        } else {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
        // The copy runs only when no file exists yet. An existing file is kept as it is, and
        // onCreate and onUpgrade do nothing to it.
        if (!checkDataBase()) {
            // Opening and closing through the helper makes SQLite create the databases directory
            // and an empty file, so FileOutputStream has a folder to write into. The copy then
            // overwrites that file.
            this.getReadableDatabase();
            this.close();
            try {
                this.copyDataBase();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException mIOException) {
                // The IOException is rethrown as an Error, so a failed copy stops construction.
                throw new Error("ErrorCopyingDataBase");
                 }
        }
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    private boolean checkDataBase() {
      File dbFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dbFile = new File(DB_PATH);
        }
        else {
            dbFile = new File(DB_PATH+DB_NAME);
        }
        Log.v("dbFile", dbFile + "   " + dbFile.exists());
        return dbFile.exists();
    }

    private void copyDataBase() throws IOException {
        InputStream mInput = context.getAssets().open(DB_NAME);
        String outFileName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            outFileName=DB_PATH;
        }
        else
            outFileName= DB_PATH+DB_NAME;
        OutputStream mOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int mLength;
        // read returns -1 at end of stream, which ends the loop. Each pass writes only the mLength
        // bytes actually read, so a final chunk shorter than 1024 bytes is copied exactly.
        while ((mLength = mInput.read(buffer)) > 0) {
            mOutput.write(buffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    public boolean openDataBase() throws SQLException {
        String mPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mPath=DB_PATH;
        }
        else
            mPath=DB_PATH+DB_NAME;
        // Opens the file read-only by path, not through getReadableDatabase, and stores the handle
        // in the static db that the query methods use.
        db = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READONLY);
        db.disableWriteAheadLogging();
        return db != null;
    }

    @Override
    public synchronized void close() {
        // Closes the static handle, whether openDataBase or getAllFlags set it, and then the
        // helper's own. After this, a query that reads db needs openDataBase first.
        if (db != null)
            db.close();
        super.close();
    }

    /**
     * Opens db itself through the helper, so it does not depend on openDataBase; a handle that
     * openDataBase left in db is closed first. It closes db before returning.
     */
    public ArrayList<FlagsSinge> getAllFlags(int cat){
        close();
        db= this.getReadableDatabase();
        ArrayList<FlagsSinge>FlagsList =new ArrayList<FlagsSinge>();
        Cursor cr;
        String COLUMNS[]={DataBaseContract.FLAGS.ID,DataBaseContract.FLAGS.NAME,DataBaseContract.FLAGS.DESC,DataBaseContract.FLAGS.CATEGORIE};
        String SelectionArgs[]={cat+""};
        // category 6 lists every flag
        if (cat==6) cr=db.query(DataBaseContract.FLAGS.TABLENAME,COLUMNS,null,null,null,null,null);
       else cr=db.query(DataBaseContract.FLAGS.TABLENAME,COLUMNS,DataBaseContract.FLAGS.CATEGORIE+" = ?",SelectionArgs,null,null,null);

        while(cr.moveToNext()){
            // Columns arrive in COLUMNS order: ID, NAME, DESC, CATEGORIE. ID and CATEGORIE are
            // read as strings and parsed, so a non-numeric value throws NumberFormatException.
            FlagsList.add(new FlagsSinge(Integer.parseInt(cr.getString(0)),
                    cr.getString(1),
                    cr.getString(2),
                    Integer.parseInt(cr.getString(3))));
        }
        cr.close();
        db.close();
        return  FlagsList;
    }


    public ArrayList<Categorie> Number_test_them(int nmcat){
        ArrayList<Categorie>CatTab =new ArrayList<Categorie>();
        String COLUMNS[]={DataBaseContract.Categorie.ID,DataBaseContract.Categorie.Name,DataBaseContract.Categorie.Image,
                DataBaseContract.Categorie.NUMBER};
        String SelectionArgs[]={nmcat+""};
        // Reads the static db as openDataBase left it. The result holds one Categorie for each row
        // whose ID equals nmcat and is empty when none does.
        Cursor cr=db.query(DataBaseContract.Categorie.TABLENAME,COLUMNS,DataBaseContract.Categorie.ID+"= ?",SelectionArgs,null,null,null);
        while(cr.moveToNext()){
            // NUMBER is read with getInt and passed as the fourth argument. ItemFragment uses it
            // as the count of tests in the category.
            CatTab.add(new Categorie(Integer.parseInt(cr.getString(0)),
                    cr.getString(1),
                    cr.getString(2),
                    cr.getInt(3)));
        }
        cr.close();
        // Closes the shared handle, so the next query on db needs openDataBase again.
        db.close();
        return  CatTab;
    }


    public ArrayList<Categorie> getAllCategorie(){
        ArrayList<Categorie>CatTab =new ArrayList<Categorie>();
        String COLUMNS[]={DataBaseContract.Categorie.ID,DataBaseContract.Categorie.Name,DataBaseContract.Categorie.Image,
                        DataBaseContract.Categorie.NUMBER};
        Cursor cr=db.query(DataBaseContract.Categorie.TABLENAME,COLUMNS,null,null,null,null,null);

        while(cr.moveToNext()){
            CatTab.add(new Categorie(Integer.parseInt(cr.getString(0)),
                    cr.getString(1),
                    cr.getString(2)));
        }
        cr.close();
        db.close();
        return  CatTab;
    }

    public ArrayList<Test> getAllQuestionC(int cat){
        ArrayList<Test>QuestionList =new ArrayList<Test>();
        String COLUMNS[]={DataBaseContract.THEME.ID,DataBaseContract.THEME.IMAG,DataBaseContract.THEME.PROPOTION,DataBaseContract.THEME.LABELL1,
                DataBaseContract.THEME.LABELL2,DataBaseContract.THEME.RIGHTANSWER,DataBaseContract.THEME.CAT};
        String SelectionArgs[]={cat+""};
        // Reads the EXAM table through the THEME constants and keeps rows whose CAT equals cat.
        // Unlike the methods before it, this one leaves db open.
        Cursor cr=db.query(DataBaseContract.THEME.TABLENAME,COLUMNS,DataBaseContract.THEME.CAT+"= ? ",SelectionArgs,null,null,null);
        while(cr.moveToNext()){
            QuestionList.add(new Test(Integer.parseInt(cr.getString(0)),
                    cr.getString(1),
                    cr.getString(2),
                    cr.getString(3),
                    cr.getString(4),
                    cr.getString(5),
                    Integer.parseInt(cr.getString(6))));
        }
        cr.close();
        return  QuestionList;
    }

    public Test getAllQuestion(int id){
        Test Question =null;
        String COLUMNS[]={DataBaseContract.QUESTION.ID, DataBaseContract.QUESTION.IMAG,DataBaseContract.QUESTION.PROPOTION,DataBaseContract.QUESTION.LABELL1,
                DataBaseContract.QUESTION.LABELL2,DataBaseContract.QUESTION.RIGHTANSWER,DataBaseContract.QUESTION.CAT,DataBaseContract.QUESTION.THEM};
        String SelectionArgs[]={id+""};
        Cursor cr=db.query(DataBaseContract.QUESTION.TABLENAME,COLUMNS,DataBaseContract.QUESTION.ID+"= ?",SelectionArgs,null,null,null);

        // With no matching row the loop never runs and null is returned. With several, each
        // overwrites Question and the last one wins.
        while(cr.moveToNext()){
            Question=new Test(Integer.parseInt(cr.getString(0)),
                    cr.getString(1),
                    cr.getString(2),
                    cr.getString(3),
                    cr.getString(4),
                    cr.getString(5),
                    Integer.parseInt(cr.getString(6)),
                    Integer.parseInt(cr.getString(7)));
        }
        cr.close();
        db.close();
        return  Question;
    }

    /**
     * TEST rows matching both cat and theme. SelectionArgs must list CAT first, then THEM, to match
     * the placeholders. Leaves db open.
     */
    public ArrayList<Test> getAllQuestionpTheme(int theme, int cat){
        ArrayList<Test>QuestionList =new ArrayList<Test>();
        String COLUMNS[]={DataBaseContract.QUESTION.ID, DataBaseContract.QUESTION.IMAG,DataBaseContract.QUESTION.PROPOTION,DataBaseContract.QUESTION.LABELL1,
                DataBaseContract.QUESTION.LABELL2,DataBaseContract.QUESTION.RIGHTANSWER,DataBaseContract.QUESTION.CAT,DataBaseContract.QUESTION.THEM};
        String SelectionArgs[]={cat+"",theme+""};
        Cursor cr=db.query(DataBaseContract.QUESTION.TABLENAME,COLUMNS,DataBaseContract.QUESTION.CAT+"= ? AND "+DataBaseContract.QUESTION.THEM+"= ?",SelectionArgs,null,null,null);

        while(cr.moveToNext()){
            // The eight columns feed the eight-argument Test constructor, with CAT and THEM parsed
            // from strings as the last two.
            QuestionList.add(new Test(Integer.parseInt(cr.getString(0)),
                    cr.getString(1),
                    cr.getString(2),
                    cr.getString(3),
                    cr.getString(4),
                    cr.getString(5),
                    Integer.parseInt(cr.getString(6)),
                    Integer.parseInt(cr.getString(7))));
        }
        cr.close();
        return  QuestionList;
    }
}
