/*
 * Holds one country's flag, name, capital and continent in final fields that only the constructor
 * sets; CountryAdapter reads the flag, name and capital to fill a row.
 */
package com.zaltero.capitalesdelmundo;

/**
 * One row of the CAPITALS table.
 */
public class Country {
    private final String flag;
    private final String country;
    private final String capital;
    private final String continent;

    public Country(String flag, String country, String capital, String continent) {
        this.flag = flag;
        this.country = country;
        this.capital = capital;
        this.continent = continent;
    }

    public String getFlag() {
        return flag;
    }

    public String getCountry() {
        return country;
    }

    public String getCapital() {
        return capital;
    }
}
