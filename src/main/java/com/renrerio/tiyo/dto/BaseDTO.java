package com.renrerio.tiyo.dto;

/**
 * Envelope of every server answer: a code (0 is success), the message to show, the page count of a
 * paged list, and the payload.
 */
public class BaseDTO<T> {

    private int messageCode;
    private String messages;
    private int errorCode;
    private int total;
    private T data;

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
