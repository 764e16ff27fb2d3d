/*
 * Holds a person's profile: names, role, phone, language, avatar id, feature flags, children,
 * schools, sections and notification counters. It is both Parcelable and Serializable.
 * writeToParcel and the private Parcel constructor must handle fields in the same order, and
 * fields left out of that pair lose their value on a parcel copy. Helpers derive permissions from
 * profile, and some of them also need a non-empty schools list. Two fields carry Gson key names
 * that differ from the field names.
 */
package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.teltetia.ui.activity.cgu.Role;
import com.teltetia.ui.activity.cgu.School;
import com.teltetia.ui.activity.cgu.Scope;

import java.io.Serializable;
import java.util.ArrayList;

public class User implements Parcelable, Serializable {

    /**
     * Not written to the Parcel, so a copy rebuilt from one has null here.
     */
    public Scope completeScope;

    public String id;
    private int positionCd;
    private String name;
    private String type;
    private Role profile;
    private String position;
    private String firstname;
    private String lastname;


    /*
          This field points to avatar Id.
          */
    public Integer mediaAttachmentAvatarId = null;

    private Integer language;
    @SerializedName("phone_number_1")
    private String phoneNumber1;
    @SerializedName("moderation_enabled")
    public boolean moderationEnabled;

    public boolean messagingEnabled;
    public boolean dailyLogEnabled;
    private boolean letterFeatureEnabled;
    private boolean has_ratings;
    private boolean visitation;
    private boolean canMakeNewsPublic;

    private boolean isModerator;

    private String jobTitle;

    public int schoolId;
    public ArrayList<Child> children;
    public ArrayList<School> schools;
    private ArrayList<Section> sections;
    /**
     * Not written to the Parcel. The Parcel constructor sets it to the first school instead, or
     * leaves it null when there are no schools.
     */
    private School selectedSchool;
    /**
     * Index into children used by getCurrentChild. A value outside the list makes that method
     * return null.
     */
    public int currentChildPos;
    public int notificationsAlbums;
    public int notificationsEvents;
    public int notificationsMessages;
    public String externalUid;

    /**
     * Not written to the Parcel, so a copy rebuilt from one starts as false.
     */
    private boolean selection;

    public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

    public Integer getMediaAttachmentAvatarId() {
        return mediaAttachmentAvatarId;
    }

    public void setMediaAttachmentAvatarId(Integer mediaAttachmentAvatarId) {
        this.mediaAttachmentAvatarId = mediaAttachmentAvatarId;
    }

    public String getPhoneNumber1() {
		return phoneNumber1;
	}

	public void setPhoneNumber1(String phoneNumber1) {
		this.phoneNumber1 = phoneNumber1;
	}

	public ArrayList<School> getSchools() {
		return schools;
	}

	public void setSchools(ArrayList<School> schools) {
		this.schools = schools;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Role getProfile() {
		return profile;
	}

	public void setProfile(Role profile) {
		this.profile = profile;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setCurrentChildPos(int currentChildPos) {
        this.currentChildPos = currentChildPos;
    }

	public int getSchoolId() {
		return this.schoolId;
	}

	public void setSchoolId(int schoolId) {
		this.schoolId = schoolId;
	}

    public void setModerator(boolean moderator) {
        isModerator = moderator;
    }

    public void setHas_ratings(boolean has_ratings) {
        this.has_ratings = has_ratings;
    }

    /**
     * Leaves every list null, so the null checks in the helpers below matter for objects not built
     * from a Parcel.
     */
    public User() {
	}

    private User(Parcel in) {
        name = in.readString();
        type = in.readString();
        // The role travels as its enum constant name. A null or unknown name makes valueOf throw.
        profile = Role.valueOf(in.readString());
        position = in.readString();
        this.phoneNumber1 = in.readString();
        // The language travels as a nullable value, so a null language round-trips. The same holds
        // for mediaAttachmentAvatarId.
        this.language = (Integer) in.readValue(Integer.class.getClassLoader());
        firstname = in.readString();
        lastname = in.readString();
        this.jobTitle = in.readString();
        schoolId = in.readInt();

        // Each list is created empty before readList fills it, so children, schools and sections
        // are non-null right after unparceling.
        children = new ArrayList<Child>();
        in.readList(children, Child.class.getClassLoader());

        schools = new ArrayList<School>();
        in.readList(schools, School.class.getClassLoader());

        sections = new ArrayList<>();
        in.readList(sections, Section.class.getClassLoader());

        // The selected school is not in the Parcel, so it is rebuilt here as the first school of
        // the list just read.
        if (schools != null && schools.size() > 0) {
            selectedSchool = schools.get(0);
        }

        currentChildPos = in.readInt();
        notificationsAlbums = in.readInt();
        notificationsEvents = in.readInt();
        notificationsMessages = in.readInt();
        id = in.readString();
        this.positionCd = in.readInt();
        // A null avatar id round-trips as null.
        mediaAttachmentAvatarId = (Integer) in.readValue(Integer.class.getClassLoader());
        // The eight flags are read as bytes in exactly the order writeToParcel writes them, and
        // any non-zero byte means true.
        messagingEnabled = in.readByte() != 0;
        moderationEnabled = in.readByte() != 0;
        isModerator = in.readByte() != 0;
        dailyLogEnabled = in.readByte() != 0;
        letterFeatureEnabled = in.readByte() != 0;
        visitation = in.readByte() != 0;
        canMakeNewsPublic = in.readByte() != 0;
        this.has_ratings = in.readByte() != 0;
        this.externalUid = in.readString();
    }

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

    public Integer getLanguage() {
        return language;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

	public String getJobTitle() {
        return jobTitle;
    }

	public String getExternalUid() {
        return externalUid;
    }

	public void setExternalUid(String uid_external) {
        this.externalUid = uid_external;
    }

    public ArrayList<Child> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<Child> children) {
        this.children = children;
    }

    public int getCurrentChildPos() {
        return currentChildPos;
    }

    /**
     * Returns the child at currentChildPos, so position 1 with two children gives the second
     * child. A negative or too-large position gives null. children must be non-null.
     */
    public Child getCurrentChild() {
        if (currentChildPos >= 0 && currentChildPos < children.size()) {
            return children.get(currentChildPos);
        } else {
            return null;
        }
    }

    public boolean isSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }

    public boolean isModerationEnabled() {
        return moderationEnabled;
    }

	public void setModerationEnabled(boolean moderationEnabled) {
		this.moderationEnabled = moderationEnabled;
	}

    public boolean isHas_ratings() {
        return has_ratings;
    }

    public School getSelectedSchool() {
        return selectedSchool;
    }

    public void setSelectedSchool(School school) {
        this.selectedSchool = school;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read in User(Parcel)
        dest.writeString(name);
        dest.writeString(type);
        // Writes the enum name, so profile must be non-null here. The constructor turns the name
        // back into a Role with valueOf.
        dest.writeString(profile.name());
        dest.writeString(position);
        dest.writeString(this.phoneNumber1);
        dest.writeValue(language);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(jobTitle);
        dest.writeInt(schoolId);

        // writeList sends each element through Parcel.writeValue. The reading side passes the
        // Child, School and Section class loaders to rebuild the elements.
        dest.writeList(children);
        dest.writeList(schools);
        dest.writeList(sections);

        dest.writeInt(currentChildPos);
        dest.writeInt(notificationsAlbums);
        dest.writeInt(notificationsEvents);
        dest.writeInt(notificationsMessages);
        // The id sits after the counters rather than first, and the constructor reads it at that
        // same position.
        dest.writeString(id);
        dest.writeInt(positionCd);
        dest.writeValue(mediaAttachmentAvatarId);
        dest.writeByte((byte) (messagingEnabled ? 1 : 0));
        dest.writeByte((byte) (moderationEnabled ? 1 : 0));
        dest.writeByte((byte) (isModerator ? 1 : 0));
        dest.writeByte((byte) (dailyLogEnabled ? 1 : 0));
        dest.writeByte((byte) (letterFeatureEnabled ? 1 : 0));
        dest.writeByte((byte) (visitation ? 1 : 0));
        dest.writeByte((byte) (canMakeNewsPublic ? 1 : 0));
        dest.writeByte((byte) (has_ratings ? 1 : 0));
        dest.writeString(externalUid);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        public User[] newArray(int size) {
            return new User[size];
        }

    };

    public ArrayList<Section> getSections() {
        return sections;
    }

	public void setSections(ArrayList<Section> sections) {
		this.sections = sections;
	}

    /**
     * A null children list is replaced with an empty one as a side effect, and the result is then
     * false. Otherwise the result is true only for a GUARDIAN profile with at least one child.
     */
    public boolean isGuardianAndHasChildren() {
        boolean isGuardianAndHasChildren = false;
        if (children == null) {
            children = new ArrayList<Child>();
            isGuardianAndHasChildren = false;
        } else {
            isGuardianAndHasChildren = (profile == Role.GUARDIAN && children.size() != 0);
        }
        return isGuardianAndHasChildren;
    }

    public boolean hideNewPostShare() {
        return profile == Role.SPONSOR || profile == Role.GUARDIAN || profile == Role.CHILD;
    }

    /**
     * False when schools is null, otherwise true only for a COORDINATOR with at least one school.
     * isSponsorAndHasSchool runs the same test for SPONSOR.
     */
    public boolean isCoordinatorAndHasSchool() {
        boolean isCoordinatorAndHasSchool = false;
        if (schools == null) {
            isCoordinatorAndHasSchool = false;
        } else {
            isCoordinatorAndHasSchool = (profile == Role.COORDINATOR && schools.size() != 0);
        }
        return isCoordinatorAndHasSchool;
    }

    public boolean isSponsorAndHasSchool() {
        boolean isSponsorAndHasSchool = false;
        if (schools == null) {
            isSponsorAndHasSchool = false;
        } else {
            isSponsorAndHasSchool = profile == Role.SPONSOR && schools.size() != 0;
        }
        return isSponsorAndHasSchool;
    }

	public boolean isModerator() {
		return isModerator;
    }

	/**
	 * Teachers, directors and sponsors always qualify, but a coordinator qualifies only with at
	 * least one school. canCreatePostNews applies the identical test.
	 */
	public boolean canCreatePost() {
		return (profile == Role.TEACHER || profile == Role.DIRECTOR || profile == Role.SPONSOR || isCoordinatorAndHasSchool());
	}

    /**
     * Unlike canCreatePost, a coordinator counts here even with no schools.
     */
    public boolean isPro() {
        return (profile == Role.TEACHER || profile == Role.DIRECTOR || profile == Role.SPONSOR || profile == Role.COORDINATOR);
    }

    public boolean canCreatePostNews() {
        return (profile == Role.TEACHER || profile == Role.DIRECTOR || profile == Role.SPONSOR || isCoordinatorAndHasSchool()) ;
    }

	/**
	 * Needs a non-null, non-empty children list, and reads only the first child's section name.
	 */
	public String getFirstChildSection() {
		return children.get(0).getSectionName();
	}

	/**
	 * Appends the children's first names in parentheses to the given text: "Paul" with children
	 * Ana and Leo gives "Paul (Ana, Leo)". With null or empty children the text comes back
	 * unchanged, because the closing parenthesis is added only after at least one child was
	 * written.
	 */
	public String getContactProfile(String string) {
		StringBuilder builder = new StringBuilder(string);

		if (children != null) {
			boolean first = true;

			for (Child child : children) {
				if (first) {
					builder.append(" (");
				} else {
					builder.append(", ");
				}
				first = false;
				builder.append(child.getFirstname());
			}
			if (!first) {
				builder.append(")");
			}
		}

		return builder.toString();
	}

	/**
	 * Joins the children with ", ", writing "first last" when a last name exists and only the
	 * first name otherwise. Ana Roy and Leo give "Ana Roy, Leo", and null or empty children give
	 * an empty string.
	 */
	public String getChildrenString() {
		StringBuilder builder = new StringBuilder();

		if (children != null) {
			boolean first = true;

			for (Child child : children) {
				if (!first) {
					builder.append(", ");
				}
				first = false;
				if (child.getLastname() != null) {
					builder.append(child.getFirstname()).append(" ").append(child.getLastname());
				} else {
					builder.append(child.getFirstname());
				}
			}
		}

		return builder.toString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMessagingEnabled() {
        return messagingEnabled;
    }

}
