/*
 * Declares the server endpoints the app calls, as a Retrofit service interface: Retrofit builds
 * the implementation from these annotations, and each method only returns a Call that sends
 * nothing until the caller runs execute or enqueue on it. Input travels as path segments, query
 * parameters, query maps, headers and bodies (Gson trees or DTO objects), and the reply is
 * converted into the declared type, with Void or ResponseBody where the content is ignored or read
 * raw. Many routes appear several times with different scope keys (schoolIds, userIds,
 * sectionIds), so the method chosen decides whose data is fetched. Paths with a leading slash
 * resolve from the host root, the others relative to the base URL path.
 */
package com.teltetia.service.client

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.teltetia.data.model.AppUpdate
import com.teltetia.data.model.SchoolAdvisorCoordinator
import com.teltetia.data.model.SchoolAdvisorDirector
import com.teltetia.data.model.Sondage.Sondage
import com.teltetia.data.model.aws.AwsRole
import com.teltetia.data.model.florajet.CatalogItem
import com.teltetia.data.model.florajet.Category
import com.teltetia.data.model.florajet.PayementInformation
import com.teltetia.data.model.news.SectionSharings
import com.teltetia.data.model.schedule.Request
import com.teltetia.data.model.schedule.Reservation
import com.teltetia.data.model.schedule.Schedule
import com.teltetia.data.model.slot.AskSlot
import com.teltetia.data.model.slot.ClosingDaysResponse
import com.teltetia.ui.activity.advisor.NuaAnswerQuestion
import com.teltetia.ui.activity.cgu.CguDtoResponse
import com.teltetia.ui.activity.cgu.UserData
import com.teltetia.ui.activity.contacts.model.ContactModel
import com.teltetia.ui.activity.dto.AccountDto
import com.teltetia.ui.activity.dto.FolderDto
import com.teltetia.ui.activity.dto.GalleryDto
import com.teltetia.ui.activity.dto.PostDto
import com.teltetia.ui.activity.dto.SondageDto
import com.teltetia.ui.activity.events.model.CreateEventDto
import com.teltetia.ui.activity.events.model.EventObject
import com.teltetia.ui.activity.events.model.EventsWithMeta
import com.teltetia.ui.activity.events.model.Meta
import com.teltetia.ui.activity.events.model.MetaScopeDTO
import com.teltetia.ui.activity.folders.Directory
import com.teltetia.ui.activity.model.Brand
import com.teltetia.ui.activity.modules.ModulesAndFeatures
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.postalcard.dto.CreatePostalCardDto
import com.teltetia.ui.activity.postalcard.dto.MarkAsSeenPostalCardDto
import com.teltetia.ui.activity.settings.model.MobileNotificationSetting
import com.teltetia.ui.activity.settings.model.ProfileSettings
import com.teltetia.ui.activity.topics.model.Channel
import com.teltetia.ui.activity.topics.model.ChatMessage
import com.teltetia.ui.activity.topics.model.TopicsScope
import com.teltetia.ui.activity.transmission.model.DailyCheckIn
import com.teltetia.ui.activity.transmission.model.DailyCheckInHolder
import com.teltetia.ui.activity.transmission.model.DailyInAndOutPutDto
import com.teltetia.ui.fragment.menu.ChildResponse
import com.teltetia.ui.fragment.menu.ChildrenResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * ApiClient. Retrofit definitions of the server endpoints.
 */
interface ApiClient {

    /**
     * The leading slash makes Retrofit resolve this route from the host root, ignoring any path
     * part of the base URL; routes without it are appended to the base URL path.
     */
    @GET("/api/brand")
    fun getBrand(@Query("schoolId") schoolId: Int): Call<Brand>

    /**
     * Both ids are Ints filling path segments in the order avatarId then userId, so swapping the
     * two arguments still compiles but requests a different resource; the reply is raw JSON for
     * the caller to read.
     */
    @GET("api/apizz/media-attachment/user-profile-picture-link/{avatarId}/{userId}")
    fun getAvatar(@Path("avatarId") avatarid: Int, @Path("userId") userId: Int): Call<JsonObject>


    /**
     * Overloaded with the key variant below: Kotlin picks this one for an Int, which goes into the
     * path, e.g. getMediaAttachment(12) requests media-attachment/12.
     */
    @GET("api/apizz/media-attachment/{id}")
    fun getMediaAttachment(@Path("id") id: Int): Call<JsonObject>


    /**
     * Same base route as the Int overload, but the String is sent as the key query parameter, e.g.
     * getMediaAttachment("a.jpg") requests media-attachment?key=a.jpg; the Kotlin name id does not
     * reach the request.
     */
    @GET("api/apizz/media-attachment")
    fun getMediaAttachment(@Query("key") id: String): Call<JsonObject>

    /**
     * Both query values are non-null Strings, so every call sends a filename and a contentType and
     * gets one AwsRole back for that pair.
     */
    @GET("api/apizz/media-attachment/new/assume-role")
    fun getAwsConfiguration(
        @Query("filename") filename: String,
        @Query("contentType") contentType: String,
    ): Call<AwsRole>

    /**
     * Child-scoped CGU: the child id is a String path segment, while the pro variants below take
     * no id and act on the account making the request.
     */
    @GET("api/apizz/user/cgu/child/{childid}")
    fun getCGUForChild(@Path("childid") childid: String): Call<CguDtoResponse>

    /**
     * PUT with no body; what is accepted is identified only by the child id in the path.
     */
    @PUT("api/apizz/user/cgu/accept/child/{childid}")
    fun approveCGUForChild(@Path("childid") childid: String): Call<String>

    @GET("api/apizz/user/cgu")
    fun getCguForPro(): Call<CguDtoResponse>

    /**
     * Counterpart of the child acceptance for the caller's own account; no id is passed, so the
     * account is not chosen by any argument.
     */
    @PUT("api/apizz/user/cgu/accept")
    fun approveCGUForPro(): Call<String>

    /**
     * Void response: only the success or failure of the PATCH is visible to the caller, and the
     * DTO carries what to mark.
     */
    @PATCH("api/apizz/postal-cards/mark-seen")
    fun markPostalCardAsRead(@Body dto: MarkAsSeenPostalCardDto): Call<Void>

    /**
     * Fetches one channel by its Int id; the same id form is used by getMessages, updateChannel
     * and deleteChannel.
     */
    @GET("/api/apizz/chat/channel/{id}")
    fun getSingleChannel(@Path("id") channelId: Int): Call<Channel>

    /**
     * Returns every channel the server lists for the caller, with no paging parameter.
     */
    @GET("/api/apizz/chat/channel")
    fun getChannels(): Call<List<Channel>>

    /**
     * Shares its route with getNewMessages and getMessagesPagination; this variant sends no
     * cursor, while the other two add sinceMessageId or untilMessageId.
     */
    @GET("/api/apizz/chat/messages/{id}")
    fun getMessages(@Path("id") channelId: Int): Call<List<ChatMessage>>

    /**
     * Returns the TopicsScope for the requesting user; no argument is sent.
     */
    @GET("/api/apizz/chat/user-scope")
    fun getUserScope(): Call<TopicsScope>

    /**
     * The body is a free-form Gson JsonObject, so its field names are not checked at compile time;
     * the server answers with the created Channel.
     */
    @POST("/api/apizz/chat/channel")
    fun createChannel(@Body json: JsonObject): Call<Channel>

    /**
     * Same untyped-body pattern as createChannel; the created ChatMessage comes back.
     */
    @POST("/api/apizz/chat/message")
    fun addMessage(@Body json: JsonObject): Call<ChatMessage>

    /**
     * Void response, so the updated channel is not returned; a caller that needs it must fetch it
     * again, for instance with getSingleChannel.
     */
    @PUT("/api/apizz/chat/channel/{id}")
    fun updateChannel(
        @Path("id") channelid: Int,
        @Body json: JsonObject
    ): Call<Void>

    /**
     * Deletes by the Int channel id; nothing is read from the reply.
     */
    @DELETE("/api/apizz/chat/channel/{id}")
    fun deleteChannel(@Path("id") channelId: Int): Call<Void>

    /**
     * Message ids are Strings here while channel ids are Int; editMessage, addReaction and
     * getAmessage use the same String form.
     */
    @DELETE("/api/apizz/chat/message/{id}")
    fun removeMessage(@Path("id") chatId: String): Call<Void>

    /**
     * Edit and reaction both PUT a JsonObject to a message route and return raw JSON; they differ
     * only in the reaction/ segment.
     */
    @PUT("/api/apizz/chat/message/{id}")
    fun editMessage(
        @Path("id") chatIdn: String,
        @Body json: JsonObject
    ): Call<JsonObject>

    /**
     * Reactions go to their own route under message/reaction with the message id, separate from
     * editing the message text.
     */
    @PUT("/api/apizz/chat/message/reaction/{id}")
    fun addReaction(
        @Path("id") chatIdn: String,
        @Body json: JsonObject
    ): Call<JsonObject>

    /**
     * Sends a free-form JSON object of chat options and returns raw JSON.
     */
    @PUT("/api/apizz/chat/user-options")
    fun updateUserOptions(
        @Body json: JsonObject
    ): Call<JsonObject>

    /**
     * Adding and removing a blocked user both POST a JSON body and return List<Int>, so callers of
     * either handle the same response type.
     */
    @POST("/api/apizz/chat/remove-blocked-user")
    fun removeBlockUser(
        @Body json: JsonObject
    ): Call<List<Int>>

    /**
     * Mirror of removeBlockUser on the add-blocked-user route.
     */
    @POST("/api/apizz/chat/add-blocked-user")
    fun blockUser(
        @Body json: JsonObject
    ): Call<List<Int>>

    /**
     * Forward fetch on the shared messages route: the Int cursor is always sent as sinceMessageId,
     * e.g. with 120 as the newest id held, it asks for what follows 120.
     */
    @GET("/api/apizz/chat/messages/{id}")
    fun getNewMessages(
        @Path("id") channelId: Int,
        @Query("sinceMessageId") lastmessageId: Int
    ): Call<List<ChatMessage>>


    /**
     * Backward paging on the same route with untilMessageId; passing the oldest id currently
     * loaded asks for the page before it.
     */
    @GET("/api/apizz/chat/messages/{id}")
    fun getMessagesPagination(
        @Path("id") channelId: Int,
        @Query("untilMessageId") lastmessageId: Int
    ): Call<List<ChatMessage>>


    /**
     * Fetches one message by its String id; the route is message/ in the singular, unlike the list
     * route messages/.
     */
    @GET("/api/apizz/chat/message/{id}")
    fun getAmessage(
        @Path("id") chatId: String
    ): Call<ChatMessage>


    /**
     * The token is sent as a query parameter, so it is part of the request URL.
     */
    @GET("api/apizz/management/account/mobile-notification-settings")
    fun getMobileNotificationsSettings(@Query("token") token: String): Call<MobileNotificationSetting>

    /**
     * Returns the ProfileSettings of the requesting account; no argument is sent.
     */
    @GET("api/apizz/management/account/me")
    fun profileSettings(): Call<ProfileSettings>

    /**
     * POSTs a JSON object with the device registration data; the Void response leaves only success
     * or failure.
     */
    @POST("api/apizz/mobile_devices")
    fun uploadRegistrationID(@Body params: JsonObject): Call<Void>


    /**
     * Same answer route as sondageParentVote, but with a leading slash, a String id and a
     * JsonObject body; both return raw JSON.
     */
    @POST("/api/apizz/v2/poll/{sondageid}/answer")
    fun vote(@Path("sondageid") sondageid: String, @Body params: JsonObject): Call<JsonElement>

    /**
     * Lists the children of the requesting account as one ChildrenResponse.
     */
    @GET("api/apizz/management/my-children")
    fun myChildren(): Call<ChildrenResponse>


    /**
     * Single-child variant keyed by an Int path id.
     */
    @GET("api/apizz/management/my-children/{childid}")
    fun myChild(@Path("childid") childid: Int): Call<ChildResponse>

    /**
     * Overloaded with the AccountDto version further down: both PUT to the account route, this one
     * with an untyped JSON tree and a relative path, the other with a typed DTO and a leading
     * slash.
     */
    @PUT("api/apizz/management/account")
    fun changeProfileSettings(
        @Body params: JsonElement
    ): Call<ProfileSettings>


    /**
     * directoryId picks the directory level to list; this one is school-scoped,
     * getDirectoriesParent is user-scoped and getDirectoriesSections section-scoped.
     */
    @GET("api/apizz/folders/directories/list")
    fun getDirectories(@Query("scope[schoolIds]") schoolid: Int, @Query("directoryId") directoryId: Int): Call<List<Directory>>

    /**
     * Sends scope[userIds] although the Kotlin parameter is named schoolid; the Search variant
     * adds folderTitleSearch, and the three Ints are always sent.
     */
    @GET("api/apizz/v2/news/feed/folders")
    fun getFoldersParent(
        @Query("scope[userIds]") schoolid: Int
        , @Query("page") currentPage: Int
        , @Query("directoryId") directoryId: Int
    ): Call<NewsFeed>

    /**
     * Same as getFoldersParent plus a non-null title search string sent on each call.
     */
    @GET("api/apizz/v2/news/feed/folders")
    fun getFoldersParentSearch(
        @Query("scope[userIds]") schoolid: Int
        , @Query("page") currentPage: Int
        , @Query("directoryId") directoryId: Int
        , @Query("folderTitleSearch") search: String
    ): Call<NewsFeed>


    /**
     * School-scoped folder feed; page and directoryId together select one page of one directory's
     * folders.
     */
    @GET("api/apizz/v2/news/feed/folders")
    fun getfolders(
        @Query("scope[schoolIds]") schoolid: Int,
        @Query("page") currentPage: Int,
        @Query("directoryId") directoryId: Int
    ): Call<NewsFeed>

    /**
     * School-scoped search variant; the search text travels as folderTitleSearch.
     */
    @GET("api/apizz/v2/news/feed/folders")
    fun getfoldersSearch(
        @Query("scope[schoolIds]") schoolid: Int,
        @Query("page") currentPage: Int,
        @Query("directoryId") directoryId: Int,
        @Query("folderTitleSearch") s: String
    ): Call<NewsFeed>

    /**
     * User-scoped directory listing; as in the folder feed, the parameter named schoolid is sent
     * under scope[userIds].
     */
    @GET("api/apizz/folders/directories/list")
    fun getDirectoriesParent(
        @Query("scope[userIds]") schoolid: Int,
        @Query("directoryId") directoryId: Int
    ): Call<List<Directory>>


    /**
     * A List value makes Retrofit repeat the parameter once per element, e.g. ["4","9"] sends
     * scope[sectionIds] twice, with 4 and then 9; an empty list sends none.
     */
    @GET("api/apizz/folders/directories/list")
    fun getDirectoriesSections(
        @Query("scope[sectionIds]") sectionsids: List<String>,
        @Query("directoryId") directoryId: Int
    ): Call<List<Directory>>

    /**
     * Section-scoped folder feed; the section list expands into repeated parameters as in
     * getDirectoriesSections.
     */
    @GET("api/apizz/v2/news/feed/folders")
    fun getFoldersSection(
        @Query("scope[sectionIds]") sectionsids: List<String>
        , @Query("page") currentPage: Int
        , @Query("directoryId") directoryId: Int
    ): Call<NewsFeed>

    /**
     * Section-scoped search variant with the same repeated section parameters.
     */
    @GET("api/apizz/v2/news/feed/folders")
    fun getFoldersSectionSearch(
        @Query("scope[sectionIds]") sectionsids: List<String>
        , @Query("page") currentPage: Int
        , @Query("directoryId") directoryId: Int,
        @Query("folderTitleSearch") search: String
    ): Call<NewsFeed>

    /**
     * Returns plain Strings for one child, read from the list without further conversion.
     */
    @GET("api/apizz/daily/transmission/child-availabilities/{childid}")
    fun getTransmsissionsAvailables(@Path("childid") childid: Int): Call<List<String>>

    /**
     * date is passed as a String, so its format is set by the caller and is not checked here.
     */
    @GET("/api/apizz/v2/news/feed/daily-transmission")
    fun getTransmissionParent(
        @Query("scope[userIds]") schoolid: Int,
        @Query("date") endate: String, @Query("childId") childId: Int
    ): Call<NewsFeed>

    /**
     * Unlike getNewsFeedParent, newsTypes[] takes a single String here, so one news type per call;
     * startDate and endDate are Strings sent unchanged.
     */
    @GET("/api/apizz/v2/news/feed/feed")
    fun getNewsFeedTransmissionParent(
        @Query("scope[userIds]") schoolid: Int,
        @Query("page") currentPage: Int,
        @Query("sponsorOnly") sponsorOnly: Boolean,
        @Query("startDate") startdate: String,
        @Query("endDate") endate: String,
        @Query("newsTypes[]") content: String
    ): Call<NewsFeed>

    /**
     * School-scoped feed page; sponsorOnly is always sent as true or false.
     */
    @GET("/api/apizz/v2/news/feed/feed")
    fun getNewsFeedSchool(
        @Query("scope[schoolIds]") schoolid: Int,
        @Query("page") currentPage: Int,
        @Query("sponsorOnly") sponsorOnly: Boolean
    ): Call<NewsFeed>

    /**
     * newsTypes is a list under a name without brackets, so ["a","b"] is sent as two newsTypes
     * parameters; an empty list sends none.
     */
    @GET("/api/apizz/v2/news/feed/feed")
    fun getNewsFeedParent(
        @Query("scope[userIds]") schoolid: Int,
        @Query("page") currentPage: Int,
        @Query("sponsorOnly") sponsorOnly: Boolean,
        @Query("newsTypes") newsTypes: ArrayList<String>
    ): Call<NewsFeed>

    /**
     * Section-scoped feed; each section id becomes its own scope[sectionIds] parameter.
     */
    @GET("/api/apizz/v2/news/feed/feed")
    fun getNewsFeedSection(
        @Query("scope[sectionIds]") sectionids: List<String>,
        @Query("page") currentPage: Int,
        @Query("sponsorOnly") sponsorOnly: Boolean
    ): Call<NewsFeed>


    /**
     * Fetches one event by its Int id, while updateEvent and deleteEvent take the id as a String.
     */
    @GET("api/apizz/events/{id}")
    fun getEvent(@Path("id") id: Int): Call<EventObject>

    /**
     * month and year are plain Ints sent unchanged; no range is checked on the client.
     */
    @GET("api/apizz/events/month-with-meta")
    fun getEventsWithMeta(
        @Query("scope[schoolIds]") schoolid: Int,
        @Query("month") month: Int,
        @Query("year") year: Int
    ): Call<EventsWithMeta>

    /**
     * User-scoped variant of the monthly events with meta.
     */
    @GET("api/apizz/events/month-with-meta")
    fun getEventsWithMetaParent(
        @Query("scope[userIds]") userIds: Int,
        @Query("month") month: Int,
        @Query("year") year: Int
    ): Call<EventsWithMeta>


    /**
     * Section-scoped variant; the list expands into one parameter per section.
     */
    @GET("api/apizz/events/month-with-meta")
    fun getEventsWithMetaSection(
        @Query("scope[sectionIds]") sectionids: List<String>,
        @Query("month") month: Int,
        @Query("year") year: Int
    ): Call<EventsWithMeta>


    /**
     * Creation posts the typed DTO; the reply is read as a String.
     */
    @POST("/api/apizz/events")
    fun createEvent(@Body eventDto: CreateEventDto): Call<String>

    /**
     * Update reuses the creation DTO, with the event id as a String path segment.
     */
    @PUT("/api/apizz/events/{eventId}")
    fun updateEvent(
        @Path("eventId") id: String,
        @Body eventDto: CreateEventDto
    ): Call<String>

    /**
     * Returns a raw ResponseBody, which the caller must read or close so that OkHttp can release
     * the connection.
     */
    @DELETE("api/apizz/events/{id}")
    fun deleteEvent(@Path("id") id: String): Call<ResponseBody>

    /**
     * type fills the path, each map entry becomes one query parameter and the JSON body carries
     * the request; a Reservation comes back.
     */
    @POST("/api/apizz/slot-calendar/types/{type}/request")
    fun requestSlot(
        @Path("type") type: String,
        @QueryMap params: Map<String, String>,
        @Body json: JsonElement
    ): Call<Reservation>


    /**
     * Argument order differs from requestSlot: here the body comes before the query map.
     */
    @PUT("/api/apizz/slot-calendar/request/{id}")
    fun cancelRequest(
        @Path("id") id: Int,
        @Body json: JsonElement,
        @QueryMap params: Map<String, String>
    ): Call<JsonObject>


    /**
     * structureId is always sent and the map adds more parameters; a map key also named
     * structureId would add a second one rather than replace it.
     */
    @GET("/api/apizz/slot-calendar/requests")
    fun getRequests(
        @Query("structureId") structureID: Int,
        @QueryMap params: Map<String, String>
    ): Call<Request>


    /**
     * Slot type in the path plus map-driven query parameters; the reply is parsed as a Schedule.
     */
    @GET("api/apizz/slot-calendar/types/{type}/slots")
    fun getAvailableSlots(
        @Path("type") type: String,
        @QueryMap params: Map<String, String>
    ): Call<Schedule>

    /**
     * POSTs a JSON reservation; only success or failure is visible.
     */
    @POST("api/apizz/meal")
    fun makeMealReservation(@Body json: JsonElement): Call<Void>

    /**
     * Same pattern as makeMealReservation on the prestation-welfare route.
     */
    @POST("api/apizz/prestation-welfare")
    fun makePrestationReservation(@Body json: JsonElement): Call<Void>


    /* start reactions sondages */


    @PUT("/api/apizz/v2/news/reactions")
    fun addLikeV2(
        @Body json: JsonObject
    ): Call<JsonElement>

    /**
     * Reactions are added by PUT with a JSON body and removed by DELETE with the Int id in the
     * path.
     */
    @DELETE("api/apizz/v2/news/reactions/{id}")
    fun removeLikev2(
        @Path("id") id: Int
    ): Call<JsonElement>

    /* end reactions sondages */


    /* start sondages */

    @GET("/api/apizz/v2/news/feed/polls")
    fun getAllSondage(
        @Query("scope[schoolIds]") scopes: ArrayList<Int>,
        @Query("scope[userIds]") id: ArrayList<Int>,
        @Query("scope[sectionIds]") sectionIds: ArrayList<Int>,
        @Query("pageSize") pagesize: Int,
        @Query("page") page: Int
    ): Call<NewsFeed>

    /**
     * Parent variant of the poll feed: only section and user scopes are sent, each ArrayList
     * repeating its parameter per element, e.g. sectionid [7,8] and an empty id list send
     * scope[sectionIds] twice and no scope[userIds].
     */
    @GET("/api/apizz/v2/news/feed/polls")
    fun getAllSondageForParent(
        @Query("scope[sectionIds]") sectionid: ArrayList<Int>,
        @Query("scope[userIds]") id: ArrayList<Int>,
        @Query("pageSize") pagesize: Int,
        @Query("page") page: Int
    ): Call<NewsFeed>


    /**
     * Creates a poll from the typed DTO and returns the stored Sondage.
     */
    @POST("/api/apizz/v2/poll")
    fun createPollV2(@Body dto: SondageDto): Call<Sondage>

    /**
     * Update reuses the creation DTO, keyed by the Int path id.
     */
    @PUT("/api/apizz/v2/poll/{id}")
    fun updatePollV2(@Path("id") id: Int, @Body dto: SondageDto): Call<Sondage>

    /**
     * Shares its DELETE route with deleteSondage, but with a leading slash and a Sondage reply;
     * the two reach the same URL only when the base URL has no path of its own.
     */
    @DELETE("/api/apizz/v2/poll/{id}")
    fun deletePollV2(@Path("id") id: Int?): Call<Sondage>

    /**
     * Visibility is changed on its own sub-route with a JSON body, without resending the whole
     * poll.
     */
    @PUT("/api/apizz/v2/poll/{id}/visibility")
    fun changeSondageState(
        @Path("id") id: String,
        @Body json: JsonElement
    ): Call<Void>

    /**
     * The only poll route here without v2; the structure id is sent as the currentSchool query
     * parameter.
     */
    @PUT("/api/apizz/poll/{id}")
    fun updateSondage(
        @Path("id") id: String,
        @Query("currentSchool") structureid: Int,
        @Body params: JsonElement
    ): Call<Sondage>

    /**
     * Relative-path delete returning raw JSON; see deletePollV2 for the shared route.
     */
    @DELETE("api/apizz/v2/poll/{id}")
    fun deleteSondage(@Path("id") id: Int): Call<JsonElement>


    /**
     * Parent voting posts a JsonElement answer on the v2 answer route.
     */
    @POST("api/apizz/v2/poll/{id}/answer")
    fun sondageParentVote(@Path("id") poolid: Int, @Body params: JsonElement): Call<JsonElement>


    /* end sondages  */

    @GET("/api/apizz/request-parent/slots/by/{childId}/{month}/{year}")
    fun getAllAbsenceByChildId(
        @Path("childId") childId: Int?,
        @Path("month") month: Int?,
        @Path("year") year: Int?
    ): Call<ArrayList<AskSlot>>


    /**
     * month and year are optional query parameters here; Retrofit leaves out a query parameter
     * whose value is null.
     */
    @GET("/api/apizz/request-parent/extra-days/{childId}")
    fun getAllExtraDays(
        @Path("childId") childId: Int?,
        @Query("month") month: Int?,
        @Query("year") year: Int?
    ): Call<ArrayList<AskSlot>>


    /**
     * Creates an absence from a JSON body and returns the server's JSON object.
     */
    @POST("/api/apizz/request-parent/slot")
    fun createAbsence(@Body params: JsonElement): Call<JsonObject>


    /**
     * Deletes an absence by its id in the path.
     */
    @DELETE("/api/apizz/request-parent/slot/{id}")
    fun deleteAbsence(@Path("id") absenceId: Int?): Call<JsonObject>


    /**
     * All three query values are optional and left out when null; the reply is a raw JsonArray.
     */
    @GET("api/apizz/request-parent/possible-extra-days")
    fun getPossibleExtraDays(
        @Query("childId") childId: Int?,
        @Query("month") month: Int?,
        @Query("year") year: Int?
    ): Call<JsonArray>


    /**
     * childId is a non-null Int, so it is always sent.
     */
    @GET("/api/apizz/request-parent/school/closing-days")
    fun getClosingDays(
        @Query("childId") childId: Int
    ): Call<ClosingDaysResponse>


    /**
     * Uses POST as a lookup: the body carries the criteria and a raw JsonArray comes back.
     */
    @POST("/api/apizz/request-parent/contractual-attendance-days")
    fun getContractualAttendanceDays(@Body params: JsonElement): Call<JsonArray>

    /**
     * Both days-impacted routes POST criteria and return a JsonObject; this one sits under
     * extra-days, numberDaysFromK1 under care.
     */
    @POST("/api/apizz/request-parent/slots/extra-days/days-impacted")
    fun numberDaysExtraDaysValidate(@Body params: JsonElement): Call<JsonObject>


    /**
     * Creates extra days from a JSON body and returns the server's JSON object.
     */
    @POST("/api/apizz/request-parent/extra-days")
    fun createExtraDays(@Body params: JsonElement): Call<JsonObject>
    /**
     * Counterpart of numberDaysExtraDaysValidate on the slots/care route.
     */
    @POST("/api/apizz/request-parent/slots/care/days-impacted")
    fun numberDaysFromK1(@Body params: JsonElement): Call<JsonObject>

    /**
     * Cancellation is a POST to a cancel route rather than a DELETE, with an optional JSON body.
     */
    @POST("/api/apizz/request-parent/extra-days/cancel/{id}")
    fun deleteExtraDay(
        @Path("id") extraDayId: Int?,
        @Body params: JsonElement?
    ): Call<Void>


    /**
     * Guardian and child question lists are keyed by childId, the pro list by schoolId; all three
     * return NuaAnswerQuestion lists.
     */
    @GET("/api/apizz/nua/answer/guardian")
    fun nuaGetAvailableGuardianQuestions(@Query("childId") id: Int): Call<ArrayList<NuaAnswerQuestion>>

    /**
     * Pro variant keyed by the school id.
     */
    @GET("/api/apizz/nua/answer/pro")
    fun nuaGetAvailableProQuestions(@Query("schoolId") id: Int): Call<ArrayList<NuaAnswerQuestion>>

    /**
     * Child variant keyed by the child id.
     */
    @GET("/api/apizz/nua/answer/child")
    fun nuaGetAvailableChildQuestions(@Query("childId") id: Int): Call<ArrayList<NuaAnswerQuestion>>

    /**
     * Three methods read this one route into maps with different value types; the caller picks
     * SchoolAdvisorDirector or SchoolAdvisorCoordinator to match the JSON it expects.
     */
    @GET("api/apizz/rating_submissions")
    fun getRatingStats(): Call<Map<String, SchoolAdvisorDirector>>

    /**
     * Coordinator-typed reading of the same rating route, with no filter.
     */
    @GET("api/apizz/rating_submissions")
    fun getRatingStatsCoordinator(): Call<Map<String, SchoolAdvisorCoordinator>>

    /**
     * Adds school_id as a String query parameter and reads values as SchoolAdvisorDirector.
     */
    @GET("api/apizz/rating_submissions")
    fun getSchoolStatsCoordinator(@Query("school_id") school_id: String): Call<Map<String, SchoolAdvisorDirector>>

    /**
     * The three rating posts differ only in the route suffix (guardian, child, pro) and all send a
     * JsonElement with a Void reply.
     */
    @POST("/api/apizz/nua/answer/guardian")
    fun nuaRateForGuardian(@Body guardianRatings: JsonElement): Call<Void>

    /**
     * Child route of the rating posts; see nuaRateForGuardian.
     */
    @POST("/api/apizz/nua/answer/child")
    fun nuaRateForLoggedChild(@Body guardianRatings: JsonElement): Call<Void>

    /**
     * Pro route of the rating posts; see nuaRateForGuardian.
     */
    @POST("/api/apizz/nua/answer/pro")
    fun nuaRateForPro(@Body guardianRatings: JsonElement): Call<Void>

    /**
     * POST with no body; the school id in the path is the only input.
     */
    @POST("/api/apizz/nua/eboost/validate/{schoolId}")
    fun nuaValidateEboost(@Path("schoolId") schoolId: Int): Call<Void>

    /**
     * The register routes sit outside api/apizz and take the Authorization header as an argument,
     * so each caller supplies the header value per request.
     */
    @POST("api/register/create-account")
    fun createGuardianFromCode(

        @Body params: JsonElement,
        @Header("Authorization") authHeader: String
    ): Call<JsonObject>


    /**
     * Register-side check posting a JSON body with the caller-supplied header.
     */
    @POST("api/register/similar-children")
    fun checkForExistingChild(

        @Body params: JsonElement,
        @Header("Authorization") authHeader: String
    ): Call<JsonObject>


    /**
     * Same pattern as checkForExistingChild on the email-exists route.
     */
    @POST("api/register/email-exists")
    fun emailExist(

        @Body params: JsonElement,
        @Header("Authorization") authHeader: String
    ): Call<JsonObject>


    /**
     * Same pattern on the code-exists route.
     */
    @POST("api/register/code-exists")
    fun checkCodeAndCaptchaExistRegister(

        @Body params: JsonElement,
        @Header("Authorization") authHeader: String
    ): Call<JsonObject>


    /**
     * The store named by florajet_name fills the path, and the Int map, when given, becomes query
     * parameters; the reply is parsed as PayementInformation.
     */
    @POST("api/apizz/stores/{florajet_name}/order/prepare")
    fun createOrder(

        @Path("florajet_name") florajet_name: String,
        @QueryMap params: Map<String, Int>?,
        @Body json: JsonObject?
    ): Call<PayementInformation>


    /**
     * The date is a String query value sent as given; the reply holds the child's check-ins.
     */
    @GET("api/apizz/daily/check-in/child/{childId}")
    fun getCheckIn(
        @Path("childId") id: Int,
        @Query("date") date: String
    ): Call<DailyCheckInHolder>


    /**
     * PUT of the typed in/out DTO for one child; the stored DailyCheckIn comes back.
     */
    @PUT("api/apizz/daily/check-in/{childId}")
    fun makeCheckIn(
        @Path("childId") id: Int,
        @Body slots: DailyInAndOutPutDto
    ): Call<DailyCheckIn>

    /**
     * Store catalog reads share the same path slot and optional Int query map.
     */
    @GET("/api/apizz/stores/{florajet_name}/categories")
    fun getCategories(
        @Path("florajet_name") florajet_name: String,
        @QueryMap params: Map<String, Int>?
    ): Call<ArrayList<Category>>

    /**
     * Lists the store's products as CatalogItem entries.
     */
    @GET("api/apizz/stores/{florajet_name}/products")
    fun getProducts(
        @Path("florajet_name") florajet_name: String,
        @QueryMap params: Map<String, Int>?
    ): Call<ArrayList<CatalogItem>>

    /**
     * One product, with both store name and product id as path segments.
     */
    @GET("api/apizz/stores/{florajet_name}/product/{product_id}")
    fun getSingleProduct(
        @Path("florajet_name") florajet_name: String,
        @Path("product_id") product_id: String,
        @QueryMap params: Map<String, Int>?
    ): Call<CatalogItem>

    /**
     * Postal-card feed per scope; the Kotlin parameter schoolid is sent as scope[userIds] here.
     */
    @GET("/api/apizz/v2/news/feed/postal-cards")
    fun getPostalCardsRelative(
        @Query("scope[userIds]") schoolid: Int,
        @Query("page") currentPage: Int
    ): Call<NewsFeed>

    /**
     * School-scoped postal-card feed page.
     */
    @GET("/api/apizz/v2/news/feed/postal-cards")
    fun getPostalCardsSchool(
        @Query("scope[schoolIds]") schoolid: Int,
        @Query("page") currentPage: Int
    ): Call<NewsFeed>

    /**
     * Section-scoped postal-card feed; the list expands into repeated parameters.
     */
    @GET("/api/apizz/v2/news/feed/postal-cards")
    fun getPostalCardsSection(
        @Query("scope[sectionIds]") sectionid: List<String>,
        @Query("page") currentPage: Int
    ): Call<NewsFeed>

    /**
     * Albums come from the general feed route; only the newsTypes[] value the caller passes
     * narrows the result.
     */
    @GET("/api/apizz/v2/news/feed/feed")
    fun getAlbumsParent(
        @Query("scope[userIds]") schoolid: Int,
        @Query("page") currentPage: Int,
        @Query("sponsorOnly") sponsorOnly: Boolean,
        @Query("newsTypes[]") newsTypes: String
    ): Call<NewsFeed>


    /**
     * School-scoped album feed on the general feed route.
     */
    @GET("/api/apizz/v2/news/feed/feed")
    fun getAlbumsSchool(
        @Query("scope[schoolIds]") schoolid: Int,
        @Query("page") currentPage: Int,
        @Query("sponsorOnly") sponsorOnly: Boolean,
        @Query("newsTypes[]") newsTypes: String
    ): Call<NewsFeed>

    /**
     * Section ids are Ints here, while most other section-scoped methods take Strings.
     */
    @GET("/api/apizz/v2/news/feed/feed")
    fun getAlbumsSection(
        @Query("scope[sectionIds]") sectionsids: List<Int>, @Query("page") currentPage: Int,
        @Query("sponsorOnly") sponsorOnly: Boolean,
        @Query("newsTypes[]") newsTypes: String
    ): Call<NewsFeed>

    /**
     * Raw ResponseBody reply, which must be read or closed by the caller.
     */
    @POST("api/apizz/postal-cards/new")
    fun createPostalCard(@Body postalCard: CreatePostalCardDto): Call<ResponseBody>

    /**
     * Deletes by the card id as a String path segment; the reply is a raw body as with
     * createPostalCard.
     */
    @DELETE("api/apizz/postal-cards/{cardId}")
    fun deletePostalCard(@Path("cardId") postalCardid: String): Call<ResponseBody>

    /**
     * Both values are query parameters, app and platform; android is only the Kotlin name, and the
     * caller supplies the value sent.
     */
    @GET("/api/apizz/mobile-device/version")
    fun appUpdate(@Query("app") pack: String, @Query("platform") android: String): Call<AppUpdate>

    /**
     * Adds a child to the logged-in account from a JSON body and returns the server's JSON object.
     */
    @POST("api/apizz/user/register/add-child")
    fun addChildToLogUser(@Body json: JsonElement): Call<JsonObject>


    /**
     * PUTs a JSON body with the chosen language; the reply is Void.
     */
    @PUT("api/apizz/user/language")
    fun changeLanguageSettings(@Body params: JsonElement): Call<Void>


    /**
     * Returns the settings after the change, in the same type that getMobileNotificationsSettings
     * reads.
     */
    @PUT("api/apizz/management/account/mobile-notification-settings")
    fun changeNotificationsSettings(@Body params: JsonElement): Call<MobileNotificationSetting>


    /**
     * Returns the activated modules and features for the given school id.
     */
    @GET("/api/apizz/user/activated-features")
    fun getModules(@Query("schoolId") id: Int): Call<ModulesAndFeatures>

    /**
     * A single card is returned wrapped in NewsFeed, the same type as the feeds.
     */
    @GET("/api/apizz/postal-cards/{cardId}")
    fun getAPostalCard(@Path("cardId") id: String): Call<NewsFeed>


    /**
     * Returns the token reply as raw JSON for the caller to read.
     */
    @GET("/api/apizz/broadcast/auth")
    fun getWebSocketAuthToken(): Call<JsonObject>

    /**
     * Returns the requesting user's data with its meta as UserData.
     */
    @GET("api/apizz/user/me-with-meta")
    fun getMeWithMeta(): Call<UserData>

    /**
     * Removes one occurrence through a PUT with a JSON body instead of deleting the whole event.
     */
    @PUT("/api/apizz/events/{eventId}/remove-occurence")
    fun deleteOccurance(
        @Path("eventId") id: String,
        @Body json: JsonObject
    ): Call<String>

    /**
     * Returns the unread message count as raw JSON.
     */
    @GET("/api/apizz/v2/news/notifications/messages/count")
    fun getMessagesUnreadNotificationsCount(): Call<JsonObject>

    /**
     * Create and update send the whole DTO, and the update route carries no id in the path, so the
     * item must be identified inside the DTO.
     */
    @POST("/api/apizz/folders/new")
    fun createFolder(@Body dto: FolderDto): Call<String>

    /**
     * Update route for folders; see createFolder.
     */
    @PUT("/api/apizz/folders/update")
    fun updateFolder(@Body dto: FolderDto): Call<String>

    /**
     * Deletes a folder by the id in the path; the reply is read as a String.
     */
    @DELETE("/api/apizz/folders/{id}")
    fun deleteFolder(@Path("id") id: Int?): Call<String>

    /**
     * Galleries follow the same create, update and delete pattern as folders.
     */
    @POST("/api/apizz/galleries/new")
    fun createGallery(@Body dto: GalleryDto): Call<String>

    /**
     * Update route for galleries; as with folders, no id is in the path.
     */
    @PUT("/api/apizz/galleries/update")
    fun updateGallery(@Body dto: GalleryDto): Call<String>

    /**
     * Deletes a gallery by the id in the path.
     */
    @DELETE("/api/apizz/galleries/{id}")
    fun deleteGallery(@Path("id") id: Int?): Call<String>

    /**
     * Paged by offset rather than page, and schoolIds, without brackets, repeats once per element.
     */
    @GET("/api/apizz/v2/news/notifications/to-moderate")
    fun getPendingNewsV2(
        @Query("schoolIds") schoolIds: List<String>,
        @Query("offset") offest: Int
    ): Call<NewsFeed>

    /**
     * Same offset paging, filtered by repeated sectionIds parameters.
     */
    @GET("/api/apizz/v2/news/notifications/waiting-moderation")
    fun getWaitingModeration(
        @Query("sectionIds") sectionIds: List<String>,
        @Query("offset") offset: Int
    ): Call<NewsFeed>

    /**
     * Posts follow the same create, update and delete pattern as folders and galleries.
     */
    @POST("/api/apizz/posts/new")
    fun createPost(@Body dto: PostDto): Call<String>

    /**
     * Update route for posts; the post is identified inside the DTO.
     */
    @PUT("/api/apizz/posts/update")
    fun updatePost(@Body dto: PostDto): Call<String>

    /**
     * Deletes a post by the id in the path.
     */
    @DELETE("/api/apizz/posts/{id}")
    fun deletePost(@Path("id") id: Int?): Call<String>

    /**
     * The password change is a PUT of a JSON body with a Void reply.
     */
    @PUT("api/apizz/management/account/password")
    fun changePassword(@Body params: JsonElement): Call<Void>

    /**
     * POST with no body asking for account deletion; the reply is read as a String.
     */
    @POST("/api/apizz/management/account/ask-delete")
    fun deleteAccount(): Call<String>

    /**
     * Typed overload of the JSON-based changeProfileSettings above.
     */
    @PUT("/api/apizz/management/account")
    fun changeProfileSettings(
        @Body dto: AccountDto
    ): Call<ProfileSettings>

    /**
     * POST used as a lookup: the scope DTO goes in the body and Meta comes back.
     */
    @POST("/api/apizz/scope/user/meta")
    fun getMeta(
        @Body dto: MetaScopeDTO
    ): Call<Meta>

    /**
     * Teachers and direction share this route; teachers send sectionIds[], direction sends
     * schoolIds[], though both Kotlin parameters are named schoolIds.
     */
    @GET("/api/apizz/scope/user/sections-with-children")
    fun getShareListForTeachers(
        @Query("sectionIds[]") schoolIds: List<String>
    ): Call<List<SectionSharings>>


    /**
     * Direction variant sending one schoolIds[] parameter per list element.
     */
    @GET("/api/apizz/scope/user/sections-with-children")
    fun getShareListForDirection(
        @Query("schoolIds[]") schoolIds: List<String>
    ): Call<List<SectionSharings>>


    /**
     * page and search are both always sent because neither is nullable.
     */
    @GET("/api/apizz/management/contacts/{schoolId}")
    fun getV2Contacts(
        @Path("schoolId") schoolId: Int,
        @Query("page") page: Int,
        @Query("search") search: String
    ): Call<ArrayList<ContactModel>>



}
