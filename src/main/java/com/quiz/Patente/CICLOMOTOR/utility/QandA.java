/*
 * Pairs a question string with its response string. Both fields are package-private, so classes in
 * this package can read them directly without the getters.
 */
package com.quiz.Patente.CICLOMOTOR.utility;

public class QandA {

    String Question;
    String Reponse;
    public QandA(String question, String reponse) {
        this.Question = question;
        this.Reponse = reponse;

    }

    public String getQuestion() {
        return this.Question;
    }

    public String getReponse() {
        return Reponse;
    }




    public void setQuestion(String question) {
        this.Question = question;
    }

    public void setReponse(String reponse) {
        Reponse = reponse;
    }




}
