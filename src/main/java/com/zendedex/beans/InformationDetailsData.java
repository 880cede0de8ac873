/*
 * Pairs one InformationBean with its list of GQCommentBean comments. Both start null, so a reader
 * must check each before use.
 */
package com.zendedex.beans;

import java.util.List;

public class InformationDetailsData  {
    private InformationBean information;
    private List<GQCommentBean> comments;


    public void setInformation(InformationBean information){
        this.information= information;
    }
    public InformationBean getInformation(){
        return  information;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setComments(List<GQCommentBean> comments){
        this.comments=comments;
    }
    public List<GQCommentBean> getComments(){
        return  comments;
    }

}
