/*
 * Public-field holder of point figures: per-activity amounts as doubles, a completed-course count
 * as an int, and overall and school-year ranking data.
 */
package com.zenvira.pellarex.net.dto.account;

public class IntegralBean {

    public double total;
    public double share;
    public double firstArticle;
    public double firstMedia;
    public double loginEveryday;
    public int courseCompleted;
    public double repeatArticle;
    public double repeatMedia;
    public double yearToal;
    public double integral;
    public double question;
    /**
     * The ranking fields are strings, while rownum, srownum and the counts are Long objects, which
     * stay null rather than zero when never set.
     */
    public String ranking;
    public Long rownum;
    public Long allCount;
    public String schoolYearName;
    public Long schoolYearId;
    public String yearRanking;
    public Long srownum;
    public Long yearCount;


}
