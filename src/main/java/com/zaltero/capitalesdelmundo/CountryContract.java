/*
 * Table and column names that CapitalsDatabase uses to build its SQL queries.
 */
package com.zaltero.capitalesdelmundo;

public class CountryContract {
    public static String TABLE_NAME = "CAPITALS";
    public static String COLUMN_ID = "ID";
    public static String COLUMN_FLAG = "FLAG";
    public static String COLUMN_COUNTRY = "COUNTRY";
    public static String COLUMN_CAPITAL = "CAPITAL";
    public static String COLUMN_CONTINENT = "CONTINENT";
}
