package com.quiz.Patente.CICLOMOTOR.utility;

public class QandA {

    String Question;
    /**
     * Holds the response text despite its name; getReponse and setReponse read and write it.
     */
    String Tnum;
    public QandA(String question, String reponse) {
        this.Question = question;
        this.Tnum = reponse;

    }

    public String getQuestion() {
        return this.Question;
    }

    public String getReponse() {
        return Tnum;
    }




    public void setQuestion(String question) {
        this.Question = question;
    }

    public void setReponse(String reponse) {
        Tnum = reponse;
    }




}
