/*
 * Describes one activity entry as a DBaseEntity: the linked match id, a picture address and a
 * share-picture address, a page address, and four boolean switches. The fields carry no logic, and
 * each accessor pair only stores or returns a value. All four flags start false until set, so a
 * freshly built bean needs no login, is not an outside link and is not a popup.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 活动
 */

public class GQActivityBean extends DBaseEntity {

	/**
	 * onlySee is a flag like the others below and stays false until setOnlySee is called.
	 */
	private boolean onlySee;

	/**
	 * matchId stays 0 until set, so 0 is what a caller reads when no match was assigned.
	 */
	private int matchId;//活动关联的比分赛事

	private String picture;//活动图片地址

	private String sharePicture;//活动分享图片地址

	private String activityUrl;//活动网页地址

	private boolean requireLogin;//是否需要登录

	private boolean outLink;//是否外链

	private boolean popup;//是否是弹窗活动


	public void setOnlySee(boolean onlySee){
		this.onlySee = onlySee;
	}
	public boolean isOnlySee(){
		return this.onlySee;
	}
	public void setMatchId(int matchId){
		this.matchId = matchId;
	}
	public int getMatchId(){
		return this.matchId;
	}
	public void setPicture(String picture){
		this.picture = picture;
	}
	public String getPicture(){
		return this.picture;
	}
	public void setSharePicture(String sharePicture){
		this.sharePicture = sharePicture;
	}
	public String getSharePicture(){
		return this.sharePicture;
	}
	public void setActivityUrl(String activityUrl){
		this.activityUrl = activityUrl;
	}
	public String getActivityUrl(){
		return this.activityUrl;
	}
	public void setRequireLogin(boolean requireLogin){
		this.requireLogin = requireLogin;
	}
	public boolean isRequireLogin(){
		return this.requireLogin;
	}
	public void setOutLink(boolean outLink){
		this.outLink = outLink;
	}
	public boolean isOutLink(){
		return this.outLink;
	}
	public void setPopup(boolean popup){
		this.popup = popup;
	}
	public boolean isPopup(){
		return this.popup;
	}

}
