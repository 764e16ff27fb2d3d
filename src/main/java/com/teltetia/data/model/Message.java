package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltetia.global.UserManager;
import com.teltetia.util.DateFormats;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The Parcel holds updatedAt, content, author, date, posting, id, readers. error, send,
 * hideDivider and updateDate are not parcelled and reset on read.
 */
public class Message extends BaseModel {

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
    private String updatedAt;
    private String content;
    private User author;
    private Date date;
    private boolean posting;
    private List<User> readers;
    private Date updateDate;
    private boolean error = false;
    private boolean send = false;
    private boolean hideDivider;

    public Message() {
    }

    private Message(Parcel in) {
        this.updatedAt = in.readString();
        this.content = in.readString();
        this.author = in.readParcelable(User.class.getClassLoader());
        this.date = (Date) in.readSerializable();
        this.posting = in.readByte() != 0;
        this.id = in.readString();
        // The list is created first because readTypedList fills an existing list.
        this.readers = new ArrayList<User>();
        in.readTypedList(this.readers, User.CREATOR);
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isPosting() {
        return posting;
    }

    public void setPosting(boolean posting) {
        this.posting = posting;
    }

    public List<User> getReaders() {
        return readers;
    }

    public void setReaders(List<User> readers) {
        this.readers = readers;
    }

    public boolean isHideDivider() {
        return hideDivider;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.updatedAt);
        dest.writeString(this.content);
        dest.writeParcelable(this.author, flags);
        dest.writeSerializable(this.date);
        dest.writeByte(posting ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeTypedList(this.readers);
    }

    /**
     * Throws if there is no current account, user or author, or if the user id is null.
     */
    public boolean isMine() {
        return UserManager.getInstance().getCurrentAccount().getUser().getId().equals(author.getId());
    }

    /**
     * Lazily parses updatedAt once. On a parse failure it falls back to the current time, so the
     * message sorts and displays as "now".
     */
    private void checkUpdateDate() {
        if (updateDate == null)
            try {
                updateDate = DateFormats.parseISO8601(updatedAt);
            } catch (ParseException e) {
                updateDate = new Date();
            }
    }


    public Date getUpdateDate() {
        checkUpdateDate();
        return updateDate;
    }

    public String getDayStr() {
        checkUpdateDate();
        return DateFormats.WEEK_DAY.format(updateDate);
    }

    public String getTimeStr() {
        checkUpdateDate();
        return DateFormats.TIME_ONLY.format(updateDate);
    }

    /**
     * Compares year, month and day in the default time zone using the deprecated Date getters;
     * time of day is ignored.
     */
    public boolean sameDay(Date date) {
        checkUpdateDate();
        return updateDate.getYear() == date.getYear() && updateDate.getMonth() == date.getMonth() &&
                updateDate.getDate() == date.getDate();
    }

    public void setHideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    public boolean getHideDivider() {
        return hideDivider;
    }
}
