/*
 * Holds one reservation's ids and count as floats and its status and timestamps as strings, with
 * getters and setters over public fields.
 */
package com.teltetia.data.model.schedule;

import org.parceler.Parcel;

@Parcel
public class Reservation {


    /**
     * These are stored as float, so whole values stay exact only up to 2^24 (16,777,216); above
     * that, neighbouring integers round to the same value.
     */
    public float id, schoolId, participantsNumber;
    /**
     * Any of these may be null, and nothing here parses or checks the timestamp text.
     */
    public String status, startsAt, endsAt, createdAt, updatedAt;


    public float getId() {
        return id;
    }

    public float getSchoolId() {
        return schoolId;
    }

    public String getStatus() {
        return status;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public float getParticipantsNumber() {
        return participantsNumber;
    }


    public void setId(float id) {
        this.id = id;
    }

    public void setSchoolId(float schoolId) {
        this.schoolId = schoolId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setParticipantsNumber(float participantsNumber) {
        this.participantsNumber = participantsNumber;
    }
}
