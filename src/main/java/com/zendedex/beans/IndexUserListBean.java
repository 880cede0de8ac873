/*
 * Stores one user entry for the index user lists: id, user id, nickname, picture, intro tag, win
 * count and new-post count. Every field is a String with no starting value, so each getter returns
 * null until its setter runs.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class IndexUserListBean extends DBaseEntity {

    /**
     * id and userid are separate fields, and the shown code never ties one to the other.
     */
    private  String id;
    /**
     * Counts are held as text, so any numeric sort needs a parse first, because "10" sorts before
     * "9" as a string.
     */
    private  String remarkWinNum;
    /**
     * 今日新发布晒单数量
     */
    private  String newRecommendCount;
    /**
     * 个性标签
     */
    private  String userintro;
    /**
     * 昵称
     */
    private  String nickname;
    private  String pic;
    private  String userid;

    public void setNewRecommendCount(String newRecommendCount) {
        this.newRecommendCount = newRecommendCount;
    }
    public String getNewRecommendCount() {
        return newRecommendCount;
    }

    public void setRemarkWinNum(String remarkWinNum) {
        this.remarkWinNum = remarkWinNum;
    }
    public String getRemarkWinNum() {
        return remarkWinNum;
    }

    public void setId(String id){
        this.id=id;
    }
    public String getId(){
        return  id;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPic() {
        return pic;
    }

    public void setUserintro(String userintro) {
        this.userintro = userintro;
    }

    public String getUserintro() {
        return userintro;
    }

}
