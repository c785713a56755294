/*
 * Names the tables and columns that DataHelper queries, one nested class per table, so query code
 * uses constants instead of string literals. The private constructor keeps the holder from being
 * instantiated.
 */
package com.quiz.Patente.CICLOMOTOR.DataBase;

import android.provider.BaseColumns;

public final class DataBaseContract {

    private DataBaseContract(){}


    /**
     * Constants for the TEST table. PROPOTION is its QUESTION column, and LABELL1 and LABELL2 are
     * ANSWER1 and ANSWER2. BaseColumns adds _ID, but the queries use ID.
     */
    public static class QUESTION implements BaseColumns {
        public static final String PROPOTION ="QUESTION";
        public static final String TABLENAME="TEST";
        public static final String CAT="CAT";
        public static final String ID="ID";
        public static final String IMAG="IMAG";
        public static final String LABELL1="ANSWER1";
        public static final String LABELL2="ANSWER2";
        public static final String RIGHTANSWER="RIGHTANSWER";
        public static final String THEM="THEM";
    }



    public static class FLAGS implements BaseColumns {
        public static final String TABLENAME="FLAGS";
        public static final String ID="ID";
        public static final String NAME="NAME";
        public static final String DESC="DESC";
        public static final String CATEGORIE="CATEGORIE";

    }

    /**
     * Constants for the EXAM table, with the same column names as QUESTION except that there is no
     * THEM column.
     */
    public static class THEME implements BaseColumns {
        public static final String PROPOTION ="QUESTION";
        public static final String TABLENAME="EXAM";
        public static final String CAT="CAT";
        public static final String ID="ID";
        public static final String IMAG="IMAG";
        public static final String LABELL1="ANSWER1";
        public static final String LABELL2="ANSWER2";
        public static final String RIGHTANSWER="RIGHTANSWER";

    }

    public static class Categorie implements BaseColumns {
        public static final String TABLENAME="Categorie";
        public static final String ID="ID";
        public static final String Name="Name";
        public static final String Image="Image";
        public static final String NUMBER="NUMBER";

    }
}
