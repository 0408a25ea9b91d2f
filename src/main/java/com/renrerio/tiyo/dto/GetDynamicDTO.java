/*
 * Holds one post as the server sends it: author, text, counts, the current user's like state, its
 * comments, place, distance and media. It has plain getters and setters and no logic. Being
 * Serializable, a whole post, with its CommentsDTO list, can be put into an Intent or Bundle.
 */
package com.renrerio.tiyo.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A post of the circle. isLike is 0 when the current user likes it; imgesVideos is "", one video
 * path, or comma-separated image paths, all relative to the image base.
 */
public class GetDynamicDTO implements Serializable {

    /**
     * Identifies the post; the other ids here belong to its author.
     */
    private String postId;
    private String userId;
    private String headImage;
    private String nickName;
    private String postContent;
    /**
     * Kept as sent; nothing here keeps postCommentNum in step with the size of comments.
     */
    private int postLikeNum;
    private int postCommentNum;
    /**
     * An int left unset is 0, which by the rule above reads as liked, so a post built by hand
     * should set it.
     */
    private int isLike;
    /**
     * Kept as the server's text; it is not parsed here.
     */
    private String createDate;
    /**
     * Can be null when the answer has no comments. In these comments, replies point at their
     * parent through commentUserId.
     */
    private List<CommentsDTO> comments;
    private String gameName;
    private String nowProvince;
    private String nowCity;
    /**
     * A plain double from the server; nothing here converts or rounds it.
     */
    private double distance;
    private String imgesVideos;
    /**
     * Width and height are strings, so a caller that lays out the image has to parse them.
     */
    private String imageWidth;
    private String imageHeight;
    private String oneSelf;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public int getPostLikeNum() {
        return postLikeNum;
    }

    public void setPostLikeNum(int postLikeNum) {
        this.postLikeNum = postLikeNum;
    }

    public int getPostCommentNum() {
        return postCommentNum;
    }

    public void setPostCommentNum(int postCommentNum) {
        this.postCommentNum = postCommentNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<CommentsDTO> getComments() {
        return comments;
    }

    public void setComments(List<CommentsDTO> comments) {
        this.comments = comments;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getNowProvince() {
        return nowProvince;
    }

    public void setNowProvince(String nowProvince) {
        this.nowProvince = nowProvince;
    }

    public String getNowCity() {
        return nowCity;
    }

    public void setNowCity(String nowCity) {
        this.nowCity = nowCity;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getImgesVideos() {
        return imgesVideos;
    }

    public void setImgesVideos(String imgesVideos) {
        this.imgesVideos = imgesVideos;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getOneSelf() {
        return oneSelf;
    }

    public void setOneSelf(String oneSelf) {
        this.oneSelf = oneSelf;
    }
}
