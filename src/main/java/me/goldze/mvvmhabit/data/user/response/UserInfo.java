/*
 * Holds a user profile filled from JSON, with Gson annotations mapping the wire names birthDate
 * and fansNum onto differently named fields. The raw integer flags isBingDingWeChat and newUser
 * are read through the boolean helpers isBindWeixin and isNewUser. The remaining members are plain
 * accessors.
 */
package me.goldze.mvvmhabit.data.user.response;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
	double balance;
	/**
	 * JSON key birthDate lands in birthDay; renaming the field keeps the mapping, but changing the
	 * annotation breaks it.
	 */
	@SerializedName("birthDate")
	String birthDay;
	boolean gender;
	long id;
	String mobile;
	String name;
	String nickname;
	String picUrl;
	int roleType;
	String totalAmount;
	/**
	 * JSON key fansNum lands in funsCount, which is 0 when the key is absent.
	 */
	@SerializedName("fansNum")
	int funsCount = 0;

	String promoterSignature;
	boolean showMyTutor;

	/**
	 * Integer flag read by isBindWeixin, where only the value 1 means bound.
	 */
	int isBingDingWeChat;
	private String relationId;

	// 0 表示新用户，见 isNewUser()
	int newUser;

	private int unreadMessageNum;

	/**
	 * Boxed Boolean, so it stays null when the value is never set; assigning the getter result to
	 * a plain boolean then throws NullPointerException.
	 */
	private Boolean pddBind;

	int totalUserPoint;


	public int getTotalUserPoint() {
		return totalUserPoint;
	}

	public void setTotalUserPoint(int totalUserPoint) {
		this.totalUserPoint = totalUserPoint;
	}

	public Boolean getPddBind() {
		return pddBind;
	}

	public void setPddBind(Boolean pddBind) {
		this.pddBind = pddBind;
	}

	public int getUnreadMessageNum() {
		return unreadMessageNum;
	}

	public void setUnreadMessageNum(int unreadMessageNum) {
		this.unreadMessageNum = unreadMessageNum;
	}

	public int getFunsCount() {
		return funsCount;
	}

	public void setFunsCount(int funsCount) {
		this.funsCount = funsCount;
	}

	public String getPromoterSignature() {
		return promoterSignature;
	}

	public void setPromoterSignature(String promoterSignature) {
		this.promoterSignature = promoterSignature;
	}

	public boolean isShowMyTutor() {
		return showMyTutor;
	}

	public void setShowMyTutor(boolean showMyTutor) {
		this.showMyTutor = showMyTutor;
	}

	public int getIsBingDingWeChat() {
		return isBingDingWeChat;
	}

	public void setIsBingDingWeChat(int isBingDingWeChat) {
		this.isBingDingWeChat = isBingDingWeChat;
	}

	public int getNewUser() {
		return newUser;
	}

	public void setNewUser(int newUser) {
		this.newUser = newUser;
	}

	/**
	 * Only 1 returns true; 0, 2 or any other code returns false.
	 */
	public boolean isBindWeixin(){
		return isBingDingWeChat==1?true:false;
	}


	/**
	 * Any nonzero value, such as 1, returns false; because an int defaults to 0, a profile that
	 * never had newUser set also reads as a new user.
	 */
	public boolean isNewUser() {
		return newUser == 0 ? true : false;
	}

	public String getRelationId() {
		return relationId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public String getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public boolean isGender() {
		return gender;
	}

	public void setGender(boolean gender) {
		this.gender = gender;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public int getRoleType() {
		return roleType;
	}

	public void setRoleType(int roleType) {
		this.roleType = roleType;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
}
