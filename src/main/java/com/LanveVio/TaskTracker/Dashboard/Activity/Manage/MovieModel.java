/*
 * Mutable holder for one movie entry: a text rank, name and year plus a whole-number budget.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Manage;

import kotlin.jvm.internal.Intrinsics;

public final class MovieModel {
    /**
     * No range check is made here, so zero or negative budgets are stored as given.
     */
    private int budgetInMillions;
    private String movieName;
    private String rank;
    private String year;

    /**
     * Rank and year must be non-null or an exception is thrown, while movieName may be null and
     * the budget is taken as is.
     */
    public MovieModel(String rank, String movieName, String year, int budgetInMillions) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        Intrinsics.checkNotNullParameter(year, "year");
        this.rank = rank;
        this.movieName = movieName;
        this.year = year;
        this.budgetInMillions = budgetInMillions;
    }

    public final int getBudgetInMillions() {
        return this.budgetInMillions;
    }

    public final String getMovieName() {
        return this.movieName;
    }

    public final String getRank() {
        return this.rank;
    }

    public final String getYear() {
        return this.year;
    }

    public final void setBudgetInMillions(int budgetInMillions) {
        this.budgetInMillions = budgetInMillions;
    }

    /**
     * Unlike the rank and year setters, this one accepts null.
     */
    public final void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    /**
     * Rejects null so rank stays non-null after construction.
     */
    public final void setRank(String rank) {
        Intrinsics.checkNotNullParameter(rank, "<set-?>");
        this.rank = rank;
    }

    public final void setYear(String year) {
        Intrinsics.checkNotNullParameter(year, "<set-?>");
        this.year = year;
    }
}
