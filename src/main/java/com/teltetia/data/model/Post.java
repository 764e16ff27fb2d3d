/*
 * Models a post with its text, owner details, creation time, image and document attachments,
 * sharing targets and reactions, and carries it between Android components as a Parcelable.
 * writeToParcel and the private Parcel constructor work as a pair and must list fields in the same
 * order, because a Parcel is read back by position. getImages and getPapers replace a null list
 * with an empty one that is kept in the field. getSharingsStr turns the sharing data into one
 * display label, and a stored sharingString takes priority over the sharings list.
 */
package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltetia.data.model.like.Reaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Post extends BaseModel implements Parcelable {
    public String ownerId;
    public String title;
    public String content;
    public String ownerName;
    public String owner_type;
    public String createdAt;
    /**
     * These three lists are package-visible, so code in this package can read them directly and
     * skip the null handling of getImages and getPapers. sharings has no such handling, and
     * getSharings may return null.
     */
    List<NewsImage> images;
    List<Document> papers;
    List<ShareTarget> sharings;
    public String sharingString;
    int icon ;
    /**
     * isPublic and viewed are each written to the Parcel as one byte holding 1 or 0.
     */
    private boolean isPublic ;
    boolean viewed ;
    Reaction reaction ;
    List<Reaction> reactions ;
    /**
     * Unlike the other fields, reactionMap goes through the Parcel as a single Java-serialized
     * object.
     */
    private HashMap<Integer,Integer> reactionMap ;
    public String getOwnerId() {
        return ownerId;
    }
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getOwnerName() {
        return ownerName;
    }
    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
    public String getOwner_type() {
        return owner_type;
    }
    public void setOwner_type(String owner_type) {
        this.owner_type = owner_type;
    }
    public void setImages(List<NewsImage> images) {
        this.images = images;
    }
    public void setPapers(List<Document> papers) {
        this.papers = papers;
    }
    public List<ShareTarget> getSharings() {
        return sharings;
    }
    public void setSharings(List<ShareTarget> sharings) {
        this.sharings = sharings;
    }
    public int getIcon() {
        return icon;
    }
    public void setIcon(int icon) {
        this.icon = icon;
    }
    public String getSharingString() {
        return sharingString;
    }

    public HashMap<Integer, Integer> getReactionMap() {
        return reactionMap;
    }
    public void setReactionMap(HashMap<Integer, Integer> reactionMap) {
        this.reactionMap = reactionMap;
    }

    /**
     * The empty list is stored back in the field, so items a caller adds to the returned list
     * become part of this post.
     */
    public List<NewsImage> getImages() {
        if (null == images) {
            images = new ArrayList<>();
        }
        return images;
    }

    public List<Document> getPapers() {
        if (null == papers) {
            papers = new ArrayList<>();
        }
        return papers;
    }

    public List<Reaction> getReactions() {
        return reactions;
    }

    public void setReactions(List<Reaction> reactions) {
        this.reactions = reactions;
    }

    public Reaction getReaction() {
        return reaction;
    }

    public void setReaction(Reaction reaction) {
        this.reaction = reaction;
    }

    public Post() {

    }
    /**
     * Null is stored as the empty string. getSharingsStr treats that as absent and builds the
     * label from sharings instead.
     */
    public void setSharingString(String sharingString) {
        if (sharingString == null) {
            this.sharingString = "";
        } else {
            this.sharingString = sharingString;
        }
    }


    /**
     * A stored sharingString is used only when it has at least two characters; otherwise the label
     * is built. For example, sharings null gives "All", a single target of type "School" gives
     * "All", targets named "A" and "B" give "A, B", and an empty list gives "".
     */
    public String getSharingsStr(){
        if(sharingString!=null&& sharingString.length()>1){
            return sharingString;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (sharings != null) {
            if (sharings.size() == 1 && sharings.get(0).getTargetType() != null && "School".equals(sharings.get(0).getTargetType())) {
                stringBuilder.append("All");
            } else {
                for (int i = 0; i < sharings.size(); i++) {
                    // Targets with a null name are skipped. The separator depends only on the
                    // index, so a null name at index 0 followed by "B" gives ", B".
                    if (sharings.get(i).getName() != null) {
                        if (i != 0) {
                            stringBuilder.append(", ");
                        }
                        stringBuilder.append(sharings.get(i).getName());
                    }
                }
            }
        } else {
            stringBuilder.append("All");
        }
        return stringBuilder.toString();
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Fields are written in the exact order the Parcel constructor reads them. Adding or moving a
     * field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.ownerId);
        dest.writeString(this.owner_type);
        dest.writeString(this.ownerName);
        dest.writeString(this.createdAt);
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.papers);
        dest.writeTypedList(this.sharings);
        dest.writeInt(this.icon);
        dest.writeByte((byte) (this.isPublic ? 1 : 0));
        dest.writeByte((byte) (this.viewed ? 1 : 0));
        // writeParcelable also records the object's class name, which readParcelable resolves
        // through a class loader. A null reaction is accepted.
        dest.writeParcelable(this.reaction, 0);
        dest.writeTypedList(this.reactions);
        dest.writeString(this.sharingString);
        dest.writeSerializable(this.reactionMap);
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    private Post(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.ownerId = in.readString();
        this.owner_type = in.readString();
        this.ownerName = in.readString();
        this.createdAt = in.readString();
        // readTypedList fills an existing list, so each list is created before it is read.
        this.images = new ArrayList<NewsImage>();
        in.readTypedList(this.images, NewsImage.CREATOR);
        this.papers = new ArrayList<Document>();
        in.readTypedList(this.papers, Document.CREATOR);
        this.sharings = new ArrayList<ShareTarget>();
        in.readTypedList(this.sharings, ShareTarget.CREATOR);
        if (null == papers) {
            papers = new ArrayList<>();
        }
        if (null == images) {
            images = new ArrayList<>();
        }
        this.icon = in.readInt();
        // Any nonzero byte reads as true, which matches the 1 or 0 that was written.
        this.isPublic = in.readByte() != 0;
        this.viewed = in.readByte() != 0;
        this.reaction = in.readParcelable(Reaction.class.getClassLoader());
        this.reactions = new ArrayList<Reaction>();
        in.readTypedList(this.reactions, Reaction.CREATOR);
        this.sharingString = in.readString();
        // The unchecked cast expects the HashMap that writeToParcel serialized. A null map comes
        // back as null.
        this.reactionMap = (HashMap<Integer, Integer>) in.readSerializable();
    }

    /**
     * Android looks up this public static CREATOR field when rebuilding a Post, or an array of
     * them, from a Parcel.
     */
    public static final Parcelable.Creator<Post> CREATOR = new Parcelable.Creator<Post>() {
        public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

}
