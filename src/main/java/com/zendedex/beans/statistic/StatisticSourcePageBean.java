/*
 * Groups statistics rows by category and time window. The record, league, play, odds, time and
 * frequence groups each come as all, month and week lists, and record also has a detail list per
 * window, for 21 lists in total. Every list starts empty, so a missing group reads as empty rather
 * than null. Setters store the caller's list by reference and getters hand out the live list, so
 * adding to a returned list changes this page.
 */
package com.zendedex.beans.statistic;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计的基础数据
 */
public class StatisticSourcePageBean extends DBaseEntity
{
    private static final long serialVersionUID = 1L;

    /**
     * The getters and setters repeat the underscore, for example getRecord_all, so property-name
     * lookups see record_all.
     */
    private List<StatisticSourceBean> record_all = new ArrayList<StatisticSourceBean>();
    private List<StatisticSourceBean> record_month = new ArrayList<StatisticSourceBean>();
    private List<StatisticSourceBean> record_week = new ArrayList<StatisticSourceBean>();
    /**
     * Only the record group has detail lists. Each window has a summary list above and a detail
     * list here, and nothing ties their lengths together.
     */
    private List<StatisticSourceBean> record_all_detail = new ArrayList<StatisticSourceBean>();
    private List<StatisticSourceBean> record_month_detail = new ArrayList<StatisticSourceBean>();
    private List<StatisticSourceBean> record_week_detail = new ArrayList<StatisticSourceBean>();

    /**
     * League lists are declared in month, week, all order, unlike the all, month, week order used
     * for play, odds and frequence. The order of declaration has no effect on access.
     */
    private List<StatisticSourceBean> league_month = new ArrayList<StatisticSourceBean>();
    private List<StatisticSourceBean> league_week = new ArrayList<StatisticSourceBean>();
    private List<StatisticSourceBean> league_all = new ArrayList<StatisticSourceBean>();

    private List<StatisticSourceBean> play_all = new ArrayList<StatisticSourceBean>();
    private List<StatisticSourceBean> play_month = new ArrayList<StatisticSourceBean>();
    private List<StatisticSourceBean> play_week = new ArrayList<StatisticSourceBean>();

    /**
     * Odds rows use the same StatisticSourceBean type as every other group, so fields such as odds
     * or leagueName may be filled in some groups and left null in others.
     */
    private List<StatisticSourceBean> odds_all = new ArrayList<StatisticSourceBean>();
    private List<StatisticSourceBean> odds_month = new ArrayList<StatisticSourceBean>();
    private List<StatisticSourceBean> odds_week = new ArrayList<StatisticSourceBean>();


    /**
     * Time lists follow the same month, week, all order as the league group.
     */
    private List<StatisticSourceBean> time_month = new ArrayList<StatisticSourceBean>();
    private List<StatisticSourceBean> time_week = new ArrayList<StatisticSourceBean>();
    private List<StatisticSourceBean> time_all = new ArrayList<StatisticSourceBean>();

    /**
     * The last group uses the all, month, week order. Like every list here it is a plain ArrayList
     * with no synchronization, so filling it from another thread needs outside locking.
     */
    private List<StatisticSourceBean> frequence_all = new ArrayList<StatisticSourceBean>();
    private List<StatisticSourceBean> frequence_month = new ArrayList<StatisticSourceBean>();
    private List<StatisticSourceBean> frequence_week = new ArrayList<StatisticSourceBean>();


    public List<StatisticSourceBean> getRecord_all() {
        return record_all;
    }

    /**
     * Passing null here replaces the empty default, and callers of getRecord_all then receive
     * null.
     */
    public void setRecord_all(List<StatisticSourceBean> record_all) {
        this.record_all = record_all;
    }

    public List<StatisticSourceBean> getRecord_all_detail() {
        return record_all_detail;
    }

    /**
     * The same rule holds for every setter below: null or a shared list is stored as is.
     */
    public void setRecord_all_detail(List<StatisticSourceBean> record_all_detail) {
        this.record_all_detail = record_all_detail;
    }

    public List<StatisticSourceBean> getRecord_month() {
        return record_month;
    }

    public void setRecord_month(List<StatisticSourceBean> record_month) {
        this.record_month = record_month;
    }

    public List<StatisticSourceBean> getRecord_month_detail() {
        return record_month_detail;
    }

    public void setRecord_month_detail(List<StatisticSourceBean> record_month_detail) {
        this.record_month_detail = record_month_detail;
    }

    public List<StatisticSourceBean> getRecord_week() {
        return record_week;
    }

    public void setRecord_week(List<StatisticSourceBean> record_week) {
        this.record_week = record_week;
    }

    public List<StatisticSourceBean> getRecord_week_detail() {
        return record_week_detail;
    }

    public void setRecord_week_detail(List<StatisticSourceBean> record_week_detail) {
        this.record_week_detail = record_week_detail;
    }

    public List<StatisticSourceBean> getLeague_month() {
        return league_month;
    }

    public void setLeague_month(List<StatisticSourceBean> league_month) {
        this.league_month = league_month;
    }

    public List<StatisticSourceBean> getLeague_week() {
        return league_week;
    }

    public void setLeague_week(List<StatisticSourceBean> league_week) {
        this.league_week = league_week;
    }

    /**
     * getLeague_all returns the live list, so clearing it also empties this page's overall league
     * data.
     */
    public List<StatisticSourceBean> getLeague_all() {
        return league_all;
    }

    public void setLeague_all(List<StatisticSourceBean> league_all) {
        this.league_all = league_all;
    }

    public List<StatisticSourceBean> getPlay_all() {
        return play_all;
    }

    public void setPlay_all(List<StatisticSourceBean> play_all) {
        this.play_all = play_all;
    }

    public List<StatisticSourceBean> getPlay_month() {
        return play_month;
    }

    public void setPlay_month(List<StatisticSourceBean> play_month) {
        this.play_month = play_month;
    }

    public List<StatisticSourceBean> getPlay_week() {
        return play_week;
    }

    public void setPlay_week(List<StatisticSourceBean> play_week) {
        this.play_week = play_week;
    }

    public List<StatisticSourceBean> getOdds_all() {
        return odds_all;
    }

    public void setOdds_all(List<StatisticSourceBean> odds_all) {
        this.odds_all = odds_all;
    }

    public List<StatisticSourceBean> getOdds_month() {
        return odds_month;
    }

    public void setOdds_month(List<StatisticSourceBean> odds_month) {
        this.odds_month = odds_month;
    }

    public List<StatisticSourceBean> getOdds_week() {
        return odds_week;
    }

    public void setOdds_week(List<StatisticSourceBean> odds_week) {
        this.odds_week = odds_week;
    }

    public List<StatisticSourceBean> getTime_month() {
        return time_month;
    }

    public void setTime_month(List<StatisticSourceBean> time_month) {
        this.time_month = time_month;
    }

    public List<StatisticSourceBean> getTime_week() {
        return time_week;
    }

    public void setTime_week(List<StatisticSourceBean> time_week) {
        this.time_week = time_week;
    }

    public List<StatisticSourceBean> getTime_all() {
        return time_all;
    }

    public void setTime_all(List<StatisticSourceBean> time_all) {
        this.time_all = time_all;
    }

    public List<StatisticSourceBean> getFrequence_all() {
        return frequence_all;
    }

    /**
     * Each of the 21 setters behaves the same way: it replaces the reference without copying.
     */
    public void setFrequence_all(List<StatisticSourceBean> frequence_all) {
        this.frequence_all = frequence_all;
    }

    public List<StatisticSourceBean> getFrequence_month() {
        return frequence_month;
    }

    public void setFrequence_month(List<StatisticSourceBean> frequence_month) {
        this.frequence_month = frequence_month;
    }

    public List<StatisticSourceBean> getFrequence_week() {
        return frequence_week;
    }

    public void setFrequence_week(List<StatisticSourceBean> frequence_week) {
        this.frequence_week = frequence_week;
    }
}
