/*
 * Holds one quiz item: an id, an image id, text fields, and an answer string. ranswer() parses the
 * answer string into its parts.
 */
package com.quiz.Patente.CICLOMOTOR.utility;

public class Test {
    private int ID;
    private String IDimg;
    private String p1;
    private String Q1, Q2;
    private String Answer;
    /**
     * Them and cat have no getters or setters. Them stays 0 when the seven-argument constructor is
     * used.
     */
    private int Them, cat;






    public Test(int ID, String IDimg, String p1, String q1, String q2, String answer,int cat) {
        this.ID = ID;
        this.IDimg = IDimg;
        this.p1 = p1;
        this.Q1 = q1;
        this.Q2 = q2;
        this.Answer = answer;
        this.cat = cat;
    }

    public Test(int ID, String IDimg, String p1, String q1, String q2, String answer, int them,int cat) {
        this.ID = ID;
        this.IDimg = IDimg;
        this.p1 = p1;
        this.Q1 = q1;
        this.Q2 = q2;
        this.Answer = answer;
        this.Them = them;
        this.cat = cat;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public void setIDimg(String IDimg) {
        this.IDimg = IDimg;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public void setQ1(String Q1) {
        this.Q1 = Q1;
    }

    public void setQ2(String Q2) {
        this.Q2 = Q2;
    }

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }

    public int getID() {
        return ID;
    }

    public String getIDimg() {
        return IDimg;
    }

    public String getP1() {
        return p1;
    }

    public String getQ1() {
        return Q1;
    }

    public String getQ2() {
        return Q2;
    }

    public String getAnswer() {
        return Answer;
    }

    /**
     * Takes the text between the first and second colon of Answer, trims it, and splits it on
     * hyphens. For example, "R: 1-3" becomes {"1","3"}, and "a:b:c" keeps only "b". If Answer has
     * no colon, index 1 throws ArrayIndexOutOfBoundsException. If Answer is null, the call throws
     * NullPointerException.
     */
    public String[] ranswer() {
        String rep = Answer.split(":")[1].trim();
        return rep.split("-");
    }


}
