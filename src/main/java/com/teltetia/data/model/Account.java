package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltetia.ui.activity.cgu.School;
import com.teltetia.ui.activity.cgu.UserData;
import com.teltetia.ui.activity.model.Brand;
import com.teltetia.ui.activity.modules.ModulesAndFeatures;

/**
 * Parcel layout is user, modules, email, termsAcceptedAt, id; writeToParcel and the Parcel
 * constructor must keep this same order. userData and brand are not parcelled and come back null.
 */
public class Account extends BaseModel implements Parcelable {

    @SuppressWarnings("unused")

    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
    public String email;
    public User user;
    public UserData userData;
    public Brand brand;
    public ModulesAndFeatures modules;
    public String termsAcceptedAt;
    /** The mail notification flags (1 on, 0 off), as the management endpoint returns them. */
    public Integer weeklyNotifications;
    public Integer birthdayNotifications;
    public Integer newGuardianOnReferentChildNotifications;

    public ModulesAndFeatures getModules() {
        return modules;
    }

    public void setModules(ModulesAndFeatures modules) {
        this.modules = modules;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public static Creator<Account> getCREATOR() {
        return CREATOR;
    }

    /**
     * Each feature check returns false when modules, the features list or the feature entry is
     * null, so a partly filled account reads as feature disabled.
     */
    public Boolean isCommunicationEnabled() {
        return this.modules != null && this.modules.getFeaturesList() != null
                && this.modules.getFeaturesList().getCommunication()  != null
                && this.modules.getFeaturesList().getCommunication().getEnabled();
    }

    public Boolean isDailyEnabled() {
        return this.modules != null && this.modules.getFeaturesList() != null
                && this.modules.getFeaturesList().getDaily()  != null
                && this.modules.getFeaturesList().getDaily().getEnabled();
    }


    public Boolean isAdvisorEnabled() {
        return this.modules != null && this.modules.getFeaturesList() != null
                && this.modules.getFeaturesList().getAdvisor()  != null
                && this.modules.getFeaturesList().getAdvisor().getEnabled();
    }

    public Boolean isPostalCardEnabled() {
        return this.modules != null && this.modules.getFeaturesList() != null
                && this.modules.getFeaturesList().getPostalCard()  != null
                && this.modules.getFeaturesList().getPostalCard().getEnabled();
    }

    public Boolean isMealEnabled() {
        return this.modules != null && this.modules.getFeaturesList() != null
                && this.modules.getFeaturesList().getMeal()  != null
                && this.modules.getFeaturesList().getMeal().getEnabled();
    }

    public Boolean isFlorajetEnabled() {
        return this.modules != null && this.modules.getFeaturesList() != null
                && this.modules.getFeaturesList().getFlorajetBlossom()  != null
                && this.modules.getFeaturesList().getFlorajetBlossom().getEnabled();
    }

    public Boolean isConvivialityEnabled() {
        return this.modules != null && this.modules.getFeaturesList() != null
                && this.modules.getFeaturesList().getConviviality()  != null
                && this.modules.getFeaturesList().getConviviality().getEnabled();
    }
    public Boolean isPrestationEnabled() {
        return this.modules != null && this.modules.getFeaturesList() != null
                && this.modules.getFeaturesList().getPrestationWelfare()  != null
                && this.modules.getFeaturesList().getPrestationWelfare().getEnabled();
    }

    public Boolean isVisitationEnabled() {
        return this.modules != null && this.modules.getFeaturesList() != null
                && this.modules.getFeaturesList().getVisitation()  != null
                && this.modules.getFeaturesList().getVisitation().getEnabled();
    }

    public Boolean isVideocallEnabled() {
        return this.modules != null && this.modules.getFeaturesList() != null
                && this.modules.getFeaturesList().getVideocall()  != null
                && this.modules.getFeaturesList().getVideocall().getEnabled();
    }

    /**
     * Linear scan over userData's schools; returns the first match or null when none matches.
     * userData must be set, which an unparcelled Account does not have.
     */
    public School getSchoolFromId(int schoolId) {
        for(int i=0;i<this.userData.getSchools().size();i++) {
            if(this.userData.getSchools().get(i).getId() == schoolId) {
                return this.userData.getSchools().get(i);
            }
        }
        return null;
    }


    /**
     * True only when the sync feature is enabled and its params exist with absences switched on; a
     * missing params object counts as off.
     */
    public Boolean isAbsenceEnabled() {
        return this.modules != null && this.modules.getFeaturesList() != null
                && this.modules.getFeaturesList().getKitaone_sync()  != null
                && this.modules.getFeaturesList().getKitaone_sync().getEnabled()
                && this.modules.getFeaturesList().getKitaone_sync().getParams() != null
                && this.modules.getFeaturesList().getKitaone_sync().getParams().getWithAbsences();
    }

    /**
     * Same gate as isAbsenceEnabled, but the final flag checked is the extra-days one.
     */
    public Boolean isExtraDayEnabled() {
        return this.modules != null && this.modules.getFeaturesList() != null
                && this.modules.getFeaturesList().getKitaone_sync()  != null
                && this.modules.getFeaturesList().getKitaone_sync().getEnabled()
                && this.modules.getFeaturesList().getKitaone_sync().getParams() != null
                && this.modules.getFeaturesList().getKitaone_sync().getParams().getWithExtraDays();
    }

    public Account() {
    }

    /**
     * Return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor field for field.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.modules, flags);
        dest.writeString(this.email);
        dest.writeString(this.termsAcceptedAt);
        dest.writeString(this.id);

    }

    /**
     * userData and brand stay null after this constructor.
     */
    private Account(Parcel in) {
        this.user = in.readParcelable(User.class.getClassLoader());
        this.modules = in.readParcelable(ModulesAndFeatures.class.getClassLoader());
        this.email = in.readString();
        this.termsAcceptedAt = in.readString();
        this.id = in.readString();
    }
}
