/*
 * Holds one message thread (link, title, last reply time, message count, read flag, participants
 * and messages) and moves it between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor must keep the same field order, with the id inherited from BaseModel
 * last. The display helpers use the first entry of messages and compare its author with the
 * current account's user from UserManager to choose which names to show.
 */
package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltetia.global.UserManager;

import java.util.ArrayList;

public class Topic extends BaseModel {

	private String messageUrl;
	private String title;
	private String lastRepliedAt;
	private int messagesCount;
	private boolean hasRead;
	private ArrayList<User> participants;
	private ArrayList<Message> messages;

	public ArrayList<User> getParticipants() {
		return participants;
	}

	public String getMessageUrl() {
		return messageUrl;
	}

	public void setMessageUrl(String messageUrl) {
		this.messageUrl = messageUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLastRepliedAt() {
		return lastRepliedAt;
	}

	public void setLastRepliedAt(String lastRepliedAt) {
		this.lastRepliedAt = lastRepliedAt;
	}

	public int getMessagesCount() {
		return messagesCount;
	}

	public void setMessagesCount(int messagesCount) {
		this.messagesCount = messagesCount;
	}

	public boolean isHasRead() {
		return hasRead;
	}

	public void setHasRead(boolean hasRead) {
		this.hasRead = hasRead;
	}

	public void setParticipants(ArrayList<User> participants) {
		this.participants = participants;
	}

	public ArrayList<Message> getMessages() {
		return messages;
	}

	public void setMessages(ArrayList<Message> messages) {
		this.messages = messages;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(messageUrl);
		dest.writeString(title);
		dest.writeString(lastRepliedAt);
		dest.writeInt(messagesCount);
		// The flag travels as one byte, 1 for true and 0 for false; the constructor treats any
		// non-zero byte as true.
		dest.writeByte((byte) (hasRead ? 1 : 0));
		dest.writeList(participants);
		dest.writeList(messages);
		// The inherited id is written after both lists, so the constructor must also read it last.
		dest.writeString(id);
	}
	
	public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
        public Topic createFromParcel(Parcel source) {
            return new Topic(source);
        }

        public Topic[] newArray(int size) {
            return new Topic[size];
        }
       
    };

	public Topic() {}
	
	@SuppressWarnings("unchecked")
	private Topic(Parcel in) {
		messageUrl = in.readString();
		title = in.readString();
		lastRepliedAt = in.readString();
		messagesCount = in.readInt();
		hasRead = in.readByte() != 0;
		// Each list is created empty before readList fills it, so both lists are non-null after
		// unparceling, even when a null list was written.
		participants = new ArrayList<User>();
		in.readList(participants, User.class.getClassLoader());
		messages = new ArrayList<Message>();
		in.readList(messages, Message.class.getClassLoader());
		id = in.readString();
    }

	/**
	 * Uses the last reply time as the update time, so both getters return the same string.
	 */
	public String getUpdatedAt() {
		return lastRepliedAt;
	}

	/**
	 * When hasReply is true, joins every participant name with ", " (participants A and B give "A,
	 * B"; none gives ""). Otherwise it returns the first message's author name. Both branches need
	 * the list they read to be non-null, and the second needs at least one message.
	 */
	public String getNameString() {
		String nameString = "";
		if (hasReply()) {
			StringBuilder builder = new StringBuilder();
			boolean first = true;
			for (User participant : participants) {
				if (!first) {
					builder.append(", ");
				}
				first = false;
				builder.append(participant.getName());
			}
			nameString = builder.toString();
		} else {
			Message message = messages.get(0);
			User author = message.getAuthor();
			nameString = author.getName();
		}
		
		return nameString;
	}

	/**
	 * Reads only the first entry, so messages must hold at least one message.
	 */
	public String getRecentContent() {
		Message message = messages.get(0);
		
		return message.getContent();
	}

	/**
	 * True only when the current account's user id equals the first message author's id. A null
	 * anywhere in that chain, or a null messages list, is caught and yields false, but get(0)
	 * still needs a non-empty list.
	 */
	public boolean hasReply() {
		boolean hasReply = false;
		try {
			hasReply = UserManager.getInstance().getCurrentAccount().getUser().getId().equals(messages.get(0).getAuthor().getId());
		} catch (NullPointerException e) {
		}
		return hasReply;
	}
}
