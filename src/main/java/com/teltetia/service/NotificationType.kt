/*
 * Lists each notification kind as a constant whose value string equals its Gson SerializedName, so
 * JSON reading and code comparing raw strings use the same text. A payload's type is filled by
 * matching its JSON string against these annotations. Adding a kind needs both strings kept
 * identical, or the two lookups disagree.
 */
package com.teltetia.service

import com.google.gson.annotations.SerializedName

/**
 * value repeats the wire name so callers can send or compare it without going through Gson.
 */
enum class NotificationType(val value: String) {
    @SerializedName("news")
    News("news"),
    @SerializedName("news-pending-moderation")
    NewsPendingModeration("news-pending-moderation"),
    @SerializedName("new-event")
    NewEvent("new-event"),
    @SerializedName("event-reminder")
    EventReminder("event-reminder"),
    @SerializedName("daily-transmission-for-child")
    DailyTransmissionForChild("daily-transmission-for-child"),
    @SerializedName("automatic-daily-transmission-published")
    AutomaticDailyTransmissionPublished("automatic-daily-transmission-published"),
    @SerializedName("new-postal-card")
    NewPostalCard("new-postal-card"),
    @SerializedName("news-reaction-level")
    NewsReactionLevel("news-reaction-level"),
    /**
     * Qualify this as NotificationType.GuardianRegistrationLevel, since the package also has an
     * enum class with the same name.
     */
    @SerializedName("guardian-registration-level")
    GuardianRegistrationLevel("guardian-registration-level"),
    @SerializedName("chat-message")
    ChatMessage("chat-message"),
    /**
     * Visitation and conviviality kinds follow the same five stages: new reservation, confirmed,
     * cancelled, denied and alert before.
     */
    @SerializedName("visitation-new-reservation")
    VisitationNewReservation("visitation-new-reservation"),
    @SerializedName("visitation-reservation-confirmed")
    VisitationReservationConfirmed("visitation-reservation-confirmed"),
    @SerializedName("visitation-reservation-cancelled")
    VisitationReservationCancelled("visitation-reservation-cancelled"),
    @SerializedName("visitation-reservation-denied")
    VisitationReservationDenied("visitation-reservation-denied"),
    @SerializedName("visitation-alert-before")
    VisitationAlertBefore("visitation-alert-before"),
    @SerializedName("conviviality-new-reservation")
    ConvivialityNewReservation("conviviality-new-reservation"),
    @SerializedName("conviviality-reservation-confirmed")
    ConvivialityReservationConfirmed("conviviality-reservation-confirmed"),
    @SerializedName("conviviality-reservation-cancelled")
    ConvivialityReservationCancelled("conviviality-reservation-cancelled"),
    @SerializedName("conviviality-reservation-denied")
    ConvivialityReservationDenied("conviviality-reservation-denied"),
    @SerializedName("conviviality-alert-before")
    ConvivialityAlertBefore("conviviality-alert-before"),
    /**
     * The two extra-days kinds differ only in the accepted or refused state.
     */
    @SerializedName("extra-days-state-accepted")
    ExtraDaysStateAccepted("extra-days-state-accepted"),
    @SerializedName("extra-days-state-refused")
    ExtraDaysStateRefused("extra-days-state-refused")
}
