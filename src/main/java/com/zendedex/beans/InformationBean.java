/*
 * Holds one information post with its author and match context: post id, type, title, label,
 * content, a list of picture strings, two time strings (mtime and time), a comment count, itop,
 * iattention, and the user id, nickname and two picture fields. Fields are declared in groups
 * scattered between the methods, but each has a plain getter and setter. None has a starting
 * value, so the strings and the pics list are null and both ints are 0 until set.
 */
package com.zendedex.beans;

import java.util.List;

public class InformationBean{
    private String mtime;
    /**
     * 时间
     */
    private String time;
    private int type;
    private String content;

    private  String guestteam;
    private  String hometeam;
    private String league;

    /**
     * setPics keeps the caller's list rather than a copy, so later changes to that list show here.
     */
    private List<String> pics;
    /**
     * id
     */
    private String id;
    /**
     * false无 true已关注
     */
    private String iattention;

    public void setMtime(String mtime){
        this.mtime=mtime;
    }
    public String getMtime(){
        return  mtime;
    }

    public void setGuestteam(String guestteam){
        this.guestteam=guestteam;
    }
    public  void setHometeam(String hometeam){
        this.hometeam=hometeam;
    }
    public void setLeague(String league){
        this.league=league;
    }

    public String getGuestteam(){
        return  guestteam;
    }
    public  String getHometeam(){
        return hometeam;
    }
    public  String getLeague(){
        return  league;
    }

    /**
     * 评论数
     */
    private int commentcount;

    /**
     * commentcount is an int and reads 0 until set, so zero cannot be told apart from a missing
     * value.
     */
    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }

    /**
     * The flag is passed as text, so a check must compare strings rather than test a boolean; any
     * other text, null included, is stored as given.
     */
    public void setIattention(String iattention) {
        this.iattention = iattention;
    }

    public String getIattention() {
        return iattention;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
    public List<String> getPics() {
        return pics;
    }

    /**
     * 用户id
     */
    private String userid;
    /**
     * pic and userpic are independent fields; the shown code never copies one into the other.
     */
    private String pic;
    private String nickname;
    private String title;
    private String label;
    private String itop;
    private String userpic;

    public void setId(String id){
        this.id= id;
    }

    public void setItop(String itop){
        this.itop= itop;
    }

    public void setLabel(String label){
        this.label=label;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUserpic(String userpic){
        this.userpic= userpic;
    }



    public String getId(){
        return id;
    }
    public String getItop(){
        return itop;
    }
    public String getLabel(){
        return label;
    }
    public String getNickname() {
        return nickname;
    }

    public String getPic() {
        return pic;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUserid() {
        return userid;
    }
    public String getUserpic(){
        return  userpic;
    }


}
