/*
 * Creates and holds the app's process-wide state: one Global built through the companion's init or
 * getInstance(context), whose constructor sets flavor flags from substrings of the package name,
 * sets the version and user-agent strings, sets up cookie handling and the image loader, and then
 * builds the HTTP clients. The order inside construction matters: flags such as local must be set
 * before setupImageLoader and the client factories read serverAddress, and restClient must exist
 * before UserManager is created from it. Both Retrofit interfaces use the companion's Gson
 * instances and the okHttpClient field. createRestClient replaces that field, so createApiClient,
 * called after it, uses the rebuilt client and its cookie jar.
 */
package com.teltetia.global

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.util.Log
import android.webkit.CookieSyncManager

import androidx.preference.PreferenceManager

import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.teltetia.R
import com.teltetia.service.client.ApiClient
import com.teltetia.service.client.RestClient
import com.teltetia.util.Closeables
import com.teltetia.util.WebkitCookieManagerProxy
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.utils.StorageUtils

import java.io.IOException
import java.io.InputStream
import java.net.CookieHandler
import java.net.CookiePolicy
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.Properties
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext

import kotlin.jvm.JvmStatic

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Keeps the given Context for its whole lifetime and does all its work in the constructor, so
 * building one changes process-wide state: the default CookieHandler, the ImageLoader
 * configuration and the companion's cookie jar and display options.
 */
class Global(val context: Context) {

    /**
     * Reads context.resources on every access instead of storing it.
     */
    val resources: Resources
        get() = context.resources

    /**
     * Holds the package's versionName, or null when the package lookup in initVersionString fails.
     */
    var versionString: String? = null

    var userAgent: String? = null

    // client
    lateinit var okHttpClient: OkHttpClient
    /**
     * Both clients are lateinit: onCreate assigns them, and reInitAllClient replaces them. Reading
     * either before construction finishes throws.
     */
    lateinit var restClient: RestClient
    lateinit var apiClient: ApiClient

    /**
     * Built last in onCreate, from this instance and the restClient that already exists.
     */
    lateinit var userManager: UserManager

    /**
     * Starts empty. serverAddress reads server_address from it and uses a built-in default when
     * the key is absent.
     */
    var config = Properties()


    /**
     * True when "staging" appears anywhere in the package name, not only as a suffix.
     */
    var isStaging: Boolean = false

    /**
     * onCreate sets this to true unconditionally.
     */
    var isCONNECTED: Boolean = false
    /**
     * onCreate derives this by OR-ing fourteen of the flavor flags below, so it is only meaningful
     * after those are assigned.
     */
    var isFamilizzApp: Boolean = false

    // Flavor
    var canailles: Boolean = false
    /**
     * Each flavor flag is assigned once in onCreate from a package-name substring test. The tested
     * substring is not always the field name, so check onCreate before relying on a flag.
     */
    var babilou: Boolean = false
    var lpcr: Boolean = false
    var bebesdu9: Boolean = false
    var leolagrange: Boolean = false
    var clichy: Boolean = false
    var lacroix: Boolean = false
    var bebedu17: Boolean = false
    var kidsTown: Boolean = false
    var jardinet: Boolean = false
    var leaetleo: Boolean = false
    var hapili: Boolean = false
    var cascanueces: Boolean = false
    var cabane: Boolean = false
    var emera: Boolean = false
    var blossom: Boolean = false
    var patatin: Boolean = false
    var siempre: Boolean = false
    var popapp: Boolean = false
    var lenolia: Boolean = false
    var lenoliaStaging: Boolean = false
    var colisee: Boolean = false
    var rigolo: Boolean = false
    var teltetia: Boolean = false
    var origami: Boolean = false
    var mafrimousse: Boolean = false
    var hoplakids: Boolean = false
    var teltetiaStaging: Boolean = false
    var edenis: Boolean = false
    var omerisetmoi: Boolean = false
    var familink: Boolean = false
    var myiroise: Boolean = false
    var puteaux: Boolean = false
    var apajh: Boolean = false
    var aasbr: Boolean = false
    var udaf75: Boolean = false
    var lycee: Boolean = false
    var loisir: Boolean = false
    var ussap: Boolean = false
    var ucpa: Boolean = false
    var denkmit: Boolean = false
    var babypop: Boolean = false
    var digicreche: Boolean = false
    /**
     * Drives serverAddress: when true, a user-set "url" preference takes priority over the config
     * value.
     */
    var local: Boolean = false
    var lesexplorateurs = false
    var vetd: Boolean = false
    var armonea = false
    var accoord = false
    var marianneetvous = false
    var myseniorsconnect = false
    /**
     * onCreate sets this to true unconditionally, for every flavor.
     */
    var needModeration: Boolean = false


    /**
     * Nothing here changes it. It starts false and lasts as long as this Global instance.
     */
    var updateSnackBarAlreadyShown: Boolean = false

    /**
     * Runs all setup during construction, so every lateinit client is assigned by the time the
     * constructor returns.
     */
    init {
        onCreate()
    }

    private fun onCreate() {
        try {
            // A default client that createRestClient replaces later in onCreate. An exception here
            // is swallowed, which leaves the field unset until that replacement.
            okHttpClient = OkHttpClient()

        } catch (ignore: Exception) {
        }

        isStaging = context.packageName.contains("staging")

        // Runs early. A failed package lookup only prints a stack trace, and construction
        // continues with versionString and userAgent null.
        initVersionString()

        canailles = context.packageName.contains("canailles")
        babilou = context.packageName.contains("babilou")
        lpcr = context.packageName.contains("lpcr")
        bebesdu9 = context.packageName.contains("bebeduneuf")
        colisee = context.packageName.contains("colisee")
        lenolia = context.packageName.contains("lenolia")
        // The staging variant also contains "lenolia", so both lenolia and lenoliaStaging are true
        // for it. The same holds for teltetia and teltetiaStaging.
        lenoliaStaging = context.packageName.contains("lenolia.staging")
        rigolo = context.packageName.contains("rigolo")
        omerisetmoi = context.packageName.contains("omeris")
        teltetia = context.packageName.contains("teltetia")
        teltetiaStaging = context.packageName.contains("teltetia.staging")
        edenis = context.packageName.contains("edenis")
        puteaux = context.packageName.contains("puteaux")

        loisir = context.packageName.contains("puloisir")
        ucpa = context.packageName.contains("ucpa")
        denkmit = context.packageName.contains("denkmit")

        origami = context.packageName.contains("origami")
        lycee = context.packageName.contains("francais")
        // Matching is by substring, so several flags can be true at once: "pop" also matches a
        // package containing "babypop", and "teltetia" also matches the teltetia staging and local
        // packages. Code reading these flags must not assume exactly one is set.
        popapp = context.packageName.contains("pop")
        blossom = context.packageName.contains("blossom")
        patatin = context.packageName.contains("patatin")
        emera = context.packageName.contains("emera")
        siempre = context.packageName.contains("siempre")
        babypop = context.packageName.contains("babypop")
        leolagrange = context.packageName.contains("leolagrange")
        clichy = context.packageName.contains("clichy")
        lacroix = context.packageName.contains("croix")
        kidsTown = context.packageName.contains("kidstown")
        jardinet = context.packageName.contains("jardinet")
        cascanueces = context.packageName.contains("cascanueces")
        cabane = context.packageName.contains("cabane")
        armonea = context.packageName.contains("armonea")
        accoord = context.packageName.contains("accord")
        hapili = context.packageName.contains("hapili")
        leaetleo = context.packageName.contains("leaetleo")
        // Needs the whole prefix, so unlike the short tokens above it cannot match a fragment
        // somewhere else in the name.
        local = context.packageName.contains("com.teltetia.local")
        familink = context.packageName.contains("familink")
        myiroise = context.packageName.contains("myiroise")
        ussap = context.packageName.contains("ussap")
        mafrimousse = context.packageName.contains("mafrimousse")
        hoplakids = context.packageName.contains("hoplakids")
        bebedu17 = context.packageName.contains("bebedudixsept")
        udaf75 = context.packageName.contains("udaf75")
        apajh = context.packageName.contains("apajh")
        aasbr = context.packageName.contains("aasbr")
        digicreche = context.packageName.contains("digicreche")
        lesexplorateurs = context.packageName.contains("lesexplorateurs")
        vetd = context.packageName.contains("vetd")
        marianneetvous = context.packageName.contains("marianneetvous")
        myseniorsconnect = context.packageName.contains("myseniorsconnect")

        isCONNECTED = true

        // Must come after every flag assignment above, since it reads them. Any one of the
        // fourteen being true makes it true.
        isFamilizzApp = lenolia || lenoliaStaging || omerisetmoi || edenis || emera || armonea || familink || colisee ||
                myiroise || ussap || apajh || vetd || marianneetvous || myseniorsconnect

        needModeration = true

        Log.i("Global", "config file ignored in release build")


        // Webkit
        val cookieSyncManager = CookieSyncManager.createInstance(context)
        cookieSyncManager.startSync()

        // cookies
        val cookieManager = WebkitCookieManagerProxy(null, CookiePolicy.ACCEPT_ALL)
        // Replaces the JVM-wide default CookieHandler, which java.net connections consult. The
        // OkHttp clients built below use their own PersistentCookieJar instead.
        CookieHandler.setDefault(cookieManager)

        // Reads serverAddress, so it must run after the flags, especially local, are set.
        setupImageLoader()

        // restClient must be built first: createRestClient replaces okHttpClient, and
        // createApiClient then hands that new client to Retrofit.
        restClient = createRestClient()
        apiClient = createApiClient()

        // Receives this Global while its constructor is still running. Every other field is
        // already assigned at this point.
        userManager = UserManager.newInstance(this, restClient)
    }

    /**
     * Also stores the result in apiClient. Retrofit tries converters in order, so String responses
     * go to the scalars converter, and other types go to gson_no_naming, which maps JSON names
     * exactly as written rather than in snake_case.
     */
    fun createApiClient(): ApiClient {
        val retrofit = Retrofit.Builder()
                .baseUrl(serverAddress)
                .addConverterFactory(ScalarsConverterFactory.create()) // for Strings response
                .addConverterFactory(GsonConverterFactory.create(gson_no_naming))
                .client(okHttpClient)
                .build()

        apiClient = retrofit.create(ApiClient::class.java)
        return apiClient
    }

    /**
     * Reads serverAddress again and clears the old cookie jar through createRestClient. In local
     * builds, a changed "url" preference only takes effect through this call or a new Global.
     */
    fun reInitAllClient() {
        restClient = createRestClient()
        apiClient = createApiClient()
    }

    private fun initVersionString() {
        try {
            val packageName = context.packageName
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            versionString = packageInfo.versionName

            // This produces "Teltetia Android (<package>)/<versionName>". If the package lookup
            // fails, userAgent stays null.
            userAgent = String.format("%s (%s)/%s", HEADER_USER_AGENT, packageName, versionString)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * The avatar and image options are stored in the companion, so other code can read them
     * without an instance. Each shows its own placeholder drawable while loading.
     */
    private fun setupImageLoader() {
        // Make sure ImageLoader is configured
        val defaultOptions = DisplayImageOptions.Builder()
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build()

        avatarDisplayOptions = DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.avatar_holder)
                .cacheInMemory(true)
                .cacheOnDisk(true)

                .build()

        imageDisplayOptions = DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_holder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build()

        val cacheDirectory = StorageUtils.getCacheDirectory(context)
        // Memory cache is limited to 20 percent of the memory available to the app.
        // denyCacheImageMultipleSizesInMemory keeps one decoded size per image URI.
        val config = ImageLoaderConfiguration
                .Builder(context)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCacheSizePercentage(20)
                .diskCache(UnlimitedDiscCache(cacheDirectory))
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb
                .defaultDisplayImageOptions(defaultOptions)
                .build()
        ImageLoader.getInstance().init(config)

        // The app's own loader wrapper receives the same configuration together with the current
        // serverAddress.
        com.teltetia.util.ImageLoader.initInstance(serverAddress, config)
    }


    /**
     * Clears both the persistent and the session cookies of the previous jar before building a new
     * one. The new jar uses the same SharedPreferences persistor, so a rebuild starts with no
     * cookies.
     */
    fun createRestClient(): RestClient {
        if (cookieJarTeltetia != null) {
            cookieJarTeltetia!!.clear()
            cookieJarTeltetia!!.clearSession()
        }

        // Below API 22, ProviderInstaller asks Google Play services to update the security
        // provider, and a TLSv1.2 context is then created. Every listed failure only prints a
        // stack trace, and the client is still built.
        if (Build.VERSION.SDK_INT < 22) {
            try {
                ProviderInstaller.installIfNeeded(context)
                val sslContext = SSLContext.getInstance("TLSv1.2")
                sslContext.init(null, null, null)
                sslContext.createSSLEngine()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            }

        }

        val builder = OkHttpClient.Builder()

        cookieJarTeltetia = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))
        builder.cookieJar(cookieJarTeltetia!!)

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY

        // Write timeout is 10 seconds, read and connect timeouts are 60 seconds. The result is
        // stored in okHttpClient, which createApiClient then reuses.
        okHttpClient = builder
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build()


        // Uses gson, whose snake_case policy maps a Kotlin field firstName to the JSON key
        // first_name.
        val retrofit = Retrofit.Builder()
                .baseUrl(serverAddress)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()

        restClient = retrofit.create(RestClient::class.java)
        return restClient
    }

    // Loads the bundled config.properties asset into config
    private fun loadConfig() {
        // If the asset is missing, the IOException is ignored and config keeps whatever it already
        // held. closeQuietly still runs, even when inputStream is null.
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets.open("config.properties")
            config.load(inputStream)
            Log.i("Global", String.format("config.properties loaded (%d properties)", config.size))
        } catch (ignore: IOException) {
        } finally {
            Closeables.closeQuietly(inputStream)
        }
    }

    /**
     * Computed on every read. In local builds a non-empty "url" preference wins, and otherwise
     * config's server_address or the built-in default is used. getProperty with a default never
     * returns null, so the final !! cannot throw.
     */
    val serverAddress: String
        get() {
            var address: String?
            if (local) {
                address = PreferenceManager.getDefaultSharedPreferences(context).getString("url", null)
                if (address == null || "" == address) {
                    address = config.getProperty("server_address", "https://app.nursery-hub.example")
                }
            } else {
                address = config.getProperty("server_address", "https://app.nursery-hub.example")
            }
            return address!!
        }

    fun getString(resID: Int): String {
        return resources.getString(resID)
    }

    /**
     * An inner class, so each interceptor keeps a reference to its Global. addHeader appends
     * rather than replaces: a request that already has a User-Agent ends up with two. It sends the
     * fixed HEADER_USER_AGENT, not the userAgent field.
     */
    inner class TeltetiaRequestInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()

            val requestBuilder = original.newBuilder()
            requestBuilder.addHeader("User-Agent", HEADER_USER_AGENT)
            requestBuilder.addHeader("Accept", HEADER_ACCEPT)
            requestBuilder.addHeader("X-API-Version", API_VERSION)

            val request = requestBuilder.build()

            return chain.proceed(request)
        }
    }

    companion object {

        /**
         * Parses dates with a literal T and Z and no fractional seconds. Both Gson instances are
         * lenient and live in the companion, so all Global instances share them.
         */
        var gson: Gson? = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .setLenient()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()

        var gson_no_naming: Gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .setLenient()
                .create()

        /**
         * Set only by init. getInstance() throws while it is null.
         */
        private var instance: Global? = null

        /**
         * Example: manufacturer "acme" with model "X1" gives "Acme X1", and model "acme X1" also
         * gives "Acme X1". The startsWith check is case-sensitive, so model "Acme X1" with
         * manufacturer "acme" gives "Acme Acme X1".
         */
        val deviceName: String
            @JvmStatic get() {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                return if (model.startsWith(manufacturer)) {
                    capitalize(model)
                } else {
                    capitalize(manufacturer) + " " + model
                }
            }

        private const val HEADER_USER_AGENT = "Teltetia Android"

        const val HEADER_ACCEPT = "application/vnd.teltetia.api+json, application/json;q=0.9"

        private const val API_VERSION = "1.0.1"

        /**
         * Exposed as a static field for Java callers. Each createRestClient call replaces it,
         * after clearing the previous jar.
         */
        @JvmField
        var cookieJarTeltetia: ClearableCookieJar? = null

        var avatarDisplayOptions: DisplayImageOptions? = null
        var imageDisplayOptions: DisplayImageOptions? = null

        /**
         * Throws UninitializedPropertyAccessException until init or getInstance(context) has
         * created the instance.
         */
        @JvmStatic
        fun getInstance() = instance ?: throw UninitializedPropertyAccessException("instance");

        /**
         * The context from the first call builds the instance. Later calls ignore their context
         * and return that same instance.
         */
        fun getInstance(context: Context): Global {
            if (instance == null) {
                Global.init(context)
            }
            return getInstance()
        }

        @JvmStatic
        fun init(context: Context) {
            if (instance == null || Global.getInstance() == null) {
                instance = Global(context)
            }
        }

        /**
         * Null or empty input gives "". Only the first character can change: "acme" becomes
         * "Acme", while "ACME" and "Acme" are returned unchanged.
         */
        private fun capitalize(s: String?): String {
            if (s == null || s.isEmpty()) {
                return ""
            }
            val first = s[0]
            if (Character.isUpperCase(first)) {
                return s
            } else {
                return Character.toUpperCase(first) + s.substring(1)
            }
        }
    }
}
