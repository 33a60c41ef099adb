package air.com.religare.iPhone.mvvm.di

import air.com.religare.iPhone.mvvm.data.AppRepositoryImp
import air.com.religare.iPhone.mvvm.data.TokenProviderImpl
import air.com.religare.iPhone.mvvm.data.local.PreferenceHelper
import air.com.religare.iPhone.mvvm.data.local.dao.PortfolioDataDao
import air.com.religare.iPhone.mvvm.data.local.roomdb.AppRoomDatabase
import air.com.religare.iPhone.mvvm.data.remote.ESearchAPIServices
import air.com.religare.iPhone.mvvm.data.remote.HeaderInterceptor
import air.com.religare.iPhone.mvvm.data.remote.NodeAPIService
import air.com.religare.iPhone.mvvm.data.remote.PortfolioAPIServices
import air.com.religare.iPhone.mvvm.data.remote.RestApiService
import air.com.religare.iPhone.mvvm.data.remote.SSOAPIServices
import air.com.religare.iPhone.mvvm.domain.AccessTokenProvider
import air.com.religare.iPhone.mvvm.domain.AppRepository
import air.com.religare.iPhone.utils.LocalServers
import air.com.religare.iPhone.websocket.research.ResearchAlertSocketRepository
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import androidx.preference.PreferenceManager
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * AppModule is an object class that serves as a Hilt module. Hilt modules are used in Dependency
 * Injection (DI) to bind interfaces to their implementations or provide instances of required
 * objects. In this case, AppModule is installed in the SingletonComponent,
 * which means its bindings will live for the entire lifecycle of the application.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
  /**
   * Provides an instance of `ESearchAPIServices`, which is used for making search-related API calls.
   *
   * This function utilizes the provided `Retrofit` instance to create an implementation of the
   * `ESearchAPIServices` interface. It is a singleton instance, ensuring only one instance is
   * created and reused.
   *
   * @param retrofit The `Retrofit` instance tagged with the `@ESearchAPIs` qualifier, used for
   *   building the service.
   * @return An implementation of the `ESearchAPIServices` interface.
   */
  @Provides
  @Singleton
  fun provideESearchApiService(@ESearchAPIs retrofit: Retrofit): ESearchAPIServices {
    // The @ESearchAPIs qualifier selects the Retrofit built with the esearch base URL. Asking for
    // an unqualified Retrofit has no binding here and fails at compile time.
    return retrofit.create(ESearchAPIServices::class.java)
  }

  /**
   * Provides an instance of the [Retrofit] class specifically configured for the ESearch API.
   *
   * This function is a Hilt provider that creates a [Retrofit] instance for a network module. The
   * instance is marked with the [@ESearchAPIs] qualifier to distinguish it from other Retrofit
   * instances (e.g., for a different API endpoint). It ensures that only one instance of this
   * Retrofit client is created and shared throughout the application's lifecycle.
   *
   * @param okHttpClient The [OkHttpClient] instance provided by Hilt, which is used for network
   *   requests. This is injected to take advantage of the shared OkHttp client instance.
   * @return A configured [Retrofit] instance for making calls to the ESearch API.
   */
  @Provides
  @Singleton
  @ESearchAPIs
  fun provideESearchRetrofit(okHttpClient: OkHttpClient) =
    Retrofit.Builder()
      .baseUrl("https://esearch.trading.example/")
      .addConverterFactory(GsonConverterFactory.create())
      .client(okHttpClient)
      .build()

  /**
   * Provides an instance of [HeaderInterceptor] as a singleton.
   *
   * This function is used by the Hilt dependency injection framework to provide an instance of
   * [HeaderInterceptor]. It ensures that the `tokenProvider` dependency is correctly injected when
   * creating the interceptor.
   *
   * @param tokenProvider An instance of [AccessTokenProvider] that is responsible for supplying the
   *   authentication token. This is a required dependency for the `HeaderInterceptor`.
   * @return A new instance of [HeaderInterceptor] populated with the provided `tokenProvider`.
   */
  @Provides
  @Singleton
  fun provideHeaderInterceptor(tokenProvider: AccessTokenProvider): HeaderInterceptor {
    // Built once, so every request through the shared OkHttpClient takes its token from the same
    // AccessTokenProvider singleton.
    return HeaderInterceptor(tokenProvider)
  }

  /**
   * Provides an instance of [HttpLoggingInterceptor] for logging network requests and responses.
   *
   * This function uses Hilt to create a singleton instance of `HttpLoggingInterceptor`, which is
   * configured to log the entire body of the HTTP communication. The `@Provides` annotation
   * indicates that this function returns a dependency, and `@Singleton` ensures that only one
   * instance of this interceptor is created throughout the application's lifecycle.
   *
   * @return An instance of `HttpLoggingInterceptor` with the logging level set to `BODY`.
   */
  @Provides
  @Singleton
  fun provideLoggingInterceptor(): HttpLoggingInterceptor =
    HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

  /**
   * Provides an implementation of the [RestApiService] interface.
   *
   * This function is annotated with [Provides] and [Singleton] to indicate that Dagger/Hilt should
   * create a single, shared instance of the [RestApiService] and make it available to be injected
   * elsewhere in the application. The annotation [McgRESTAPIs] is used to qualify this specific
   * `Retrofit` instance, ensuring that it is the correct one to use if multiple are present in the
   * Dagger-managed dependency graph.
   *
   * @param retrofit The [Retrofit] instance, injected with a specific qualifier [McgRESTAPIs], to
   *   ensure the correct instance is used.
   * @return An instance of [RestApiService] created from the provided [Retrofit] client.
   */
  @Provides
  @Singleton
  fun provideMCGApiService(@McgRESTAPIs retrofit: Retrofit): RestApiService {
    // The @McgRESTAPIs qualifier selects the Retrofit whose base URL has no path. That lets
    // RestApiService endpoints resolve directly against the host.
    return retrofit.create(RestApiService::class.java)
  }

  /**
   * Provides a [Retrofit] instance for MCG REST APIs.
   *
   * This function is a Dagger Hilt-managed provider that constructs and returns a [Retrofit]
   * instance. It is configured to work with a specific API endpoint and includes a Gson converter
   * for parsing JSON responses. The `@Singleton` annotation ensures that only one instance of this
   * `Retrofit` client is created throughout the application's lifecycle. Also, It provides a
   * [Retrofit] instance that is specifically for the MCG REST APIs.
   *
   * @param okHttpClient The [OkHttpClient] instance provided by Dependency Injection.
   * @return A [Retrofit] instance for MCG API calls.
   */
  @Provides
  @Singleton
  @McgRESTAPIs
  fun provideMCGRetrofit(okHttpClient: OkHttpClient) =
    Retrofit.Builder()
      .baseUrl("https://dynami.trading.example")
      .addConverterFactory(GsonConverterFactory.create())
      .client(okHttpClient)
      .build()

  /**
   * Provides an instance of [NodeAPIService] for making network calls.
   *
   * This function is annotated with `@Provides` and `@Singleton` to indicate that it provides a
   * singleton instance of the `NodeAPIService`. It creates the service by using the provided
   * `Retrofit` instance, which is specifically tagged with `@NodeAPIs`.
   *
   * @param retrofit A `Retrofit` instance tagged with `@NodeAPIs`, used to build the new
   *   `NodeAPIService`.
   * @return A configured `NodeAPIService` instance.
   */
  @Provides
  @Singleton
  fun provideNodeApiService(@NodeAPIs retrofit: Retrofit): NodeAPIService {
    // The @NodeAPIs qualifier selects the port 4000 client. create() builds the service proxy
    // once, and @Singleton keeps it for the app's lifetime.
    return retrofit.create(NodeAPIService::class.java)
  }

  /**
   * Provides a Retrofit instance for network operations.
   *
   * This function uses Hilt's dependency injection to provide a singleton [Retrofit] instance. It
   * is annotated with `@Provides` and `@Singleton` to ensure that only one instance of Retrofit is
   * created and used throughout the application's lifecycle. It configures the [Retrofit] client
   * with a specific base URL, a Gson converter factory for JSON parsing, and a shared [OkHttpClient]
   * instance.
   *
   * Also, It provides a [Retrofit] instance that is specifically for the Node APIs.
   *
   * @param okHttpClient The [OkHttpClient] instance to be used by the Retrofit client. This is
   *   injected by Hilt.
   * @return A configured [Retrofit] instance.
   */
  @Provides
  @Singleton
  @NodeAPIs
  fun provideNodeRetrofit(okHttpClient: OkHttpClient): Retrofit {
    // There is no path after the port, so Retrofit accepts this base URL without a trailing slash.
    // If a path segment is ever added, it must end in "/" or Retrofit.Builder.baseUrl throws.
    // Endpoint paths resolve against host and port 4000.
    return Retrofit.Builder()
      .baseUrl("https://www.trading.example:4000")
      .addConverterFactory(GsonConverterFactory.create())
      .client(okHttpClient)
      .build()
  }

  /**
   * Provides an instance of [OkHttpClient] as a singleton for dependency injection.
   *
   * This function is responsible for creating and configuring the `OkHttpClient` with various
   * interceptors and settings. It is annotated with `@Provides` and `@Singleton` to indicate that
   * it should provide a single, shared instance of the `OkHttpClient` throughout the application's
   * lifecycle.
   *
   * @param loggingInterceptor An interceptor for logging HTTP requests and responses.
   * @param headerInterceptor An interceptor for adding common headers to all requests.
   * @param context The application context, used for accessing the cache directory.
   * @return A fully configured [OkHttpClient] instance.
   */
  @Provides
  @Singleton
  fun provideOkHttpClient(
    loggingInterceptor: HttpLoggingInterceptor,
    headerInterceptor: HeaderInterceptor,
    @ApplicationContext context: Context,
  ): OkHttpClient {
    // Create an HTTP cache in the app's cache directory.
    val cacheDir = Cache(context.cacheDir, CACHE_SIZE.toLong())
    // Copies the request's Cache-Control header onto the response, defaulting to "no-cache".
    val cacheInterceptor = Interceptor { chain ->
      val request = chain.request()
      // proceed() runs the rest of the chain, including OkHttp's cache and the network, so the
      // header below is set on the response after it comes back. Interceptors run in the order
      // they are added, so the logging interceptor is outermost and this one is innermost. Logging
      // therefore records the request before headerInterceptor adds its headers, and it records
      // the response after this rewrite.
      val response = chain.proceed(request)
      // header() replaces rather than appends, so any Cache-Control the server sent is dropped. A
      // request sent with "Cache-Control: max-age=60" gets that same value back. A request without
      // the header gets "no-cache" whatever the server said.
      response
        .newBuilder()
        .header("Cache-Control", request.header("Cache-Control") ?: "no-cache")
        .build()
    }
    // Request/response logging is only attached in debuggable builds.
    val isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    // Build and return the OkHttpClient with all configurations.
    return OkHttpClient.Builder()
      .cache(cacheDir)
      .connectTimeout(defaultAPITimeOut, TimeUnit.SECONDS)
      .readTimeout(defaultAPITimeOut, TimeUnit.SECONDS)
      .apply { if (isDebuggable) addInterceptor(loggingInterceptor) }
      .addInterceptor(headerInterceptor)
      .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().url(LocalServers.url(chain.request().url.toString())).build()) }
      .addInterceptor(cacheInterceptor)
      .connectTimeout(defaultAPITimeOut, TimeUnit.SECONDS)
      .readTimeout(defaultAPITimeOut, TimeUnit.SECONDS)
      .writeTimeout(defaultAPITimeOut, TimeUnit.SECONDS)
      .build()
  }

  /**
   * Provides an instance of `PortfolioAPIServices` for making network requests.
   *
   * This Hilt provider function creates and returns a singleton [PortfolioAPIServices] service
   * instance, which is used to interact with the portfolio-related API. It depends on a
   * `Retrofit` instance annotated with `@PortfolioNodeAPIs` to build the service.
   *
   * @param retrofit The `Retrofit` instance provided with the `@PortfolioNodeAPIs` qualifier.
   * @return A configured `PortfolioAPIServices` instance.
   */
  @Provides
  @Singleton
  fun providePortfolioNodeApiService(@PortfolioNodeAPIs retrofit: Retrofit): PortfolioAPIServices {
    // The @PortfolioNodeAPIs qualifier ties this service to the port 4004 base URL. Using another
    // qualifier would send the same endpoint paths to a different host.
    return retrofit.create(PortfolioAPIServices::class.java)
  }

  /**
   * Provides a Retrofit instance for network operations related to the 'Portfolio Node' APIs.
   *
   * This function is annotated with `@Provides` and `@Singleton` to ensure that a single instance
   * of Retrofit is created and managed by the Dependency Injection graph.
   *
   * @param okHttpClient A shared instance of [OkHttpClient] used for the network requests.
   * @return A configured [Retrofit] instance for communicating with the portfolio APIs.
   */
  @Provides
  @Singleton
  @PortfolioNodeAPIs
  fun providePortfolioNodeRetrofit(okHttpClient: OkHttpClient): Retrofit {
    // Relative endpoint paths resolve after the trailing slash and go to port 4004. A path
    // starting with "/" keeps the host and port but drops any base path.
    return Retrofit.Builder()
      .baseUrl("https://portfolioapis.trading.example:4004/")
      .addConverterFactory(GsonConverterFactory.create())
      .client(okHttpClient)
      .build()
  }

  /**
   * Provides an instance of `SSOAPIServices` for making Single Sign-On (SSO) API requests.
   *
   * This function is a Hilt provider that supplies a singleton instance of `SSOAPIServices`. It
   * creates the service from a `Retrofit` instance that is specifically tagged with `@PortfolioSSOAPIs`
   * to distinguish it from other Retrofit instances that might be available in the dependency graph.
   *
   * @param retrofit The `Retrofit` instance configured for SSO APIs.
   * @return A `SSOAPIServices` instance, ready to execute SSO-related API calls.
   */
  @Provides
  @Singleton
  fun providePortfolioSSOApiService(@PortfolioSSOAPIs retrofit: Retrofit): SSOAPIServices {
    // The @PortfolioSSOAPIs qualifier ties this service to the port 4002 base URL. The service
    // still passes through the shared interceptors, including the Cache-Control rewrite.
    return retrofit.create(SSOAPIServices::class.java)
  }

  /**
   * Provides a Retrofit instance for making network requests to Single Sign-On (SSO) endpoints.
   *
   * This function is a Dagger/Hilt provider method that creates and returns an object
   * of a specific type. In this case, it returns a `Retrofit` instance that is specifically
   * configured for the `PortfolioSSOAPIs` service, which is indicated by the custom `@PortfolioSSOAPIs`
   * qualifier annotation. This allows you to have multiple Retrofit instances pointing to
   * different APIs without naming conflicts.
   *
   * It also uses Gson as a converter for JSON data.
   *
   * @param okHttpClient The shared `OkHttpClient` instance which is used to make network requests.
   *   It's passed from another provider so all network calls are handled by the same
   *   underlying client.
   * @return A configured `Retrofit` instance for SSO (Single Sign-On) related API calls.
   */
  @Provides
  @Singleton
  @PortfolioSSOAPIs
  fun providePortfolioSSORetrofit(okHttpClient: OkHttpClient): Retrofit {
    // Same layout as the portfolio client but on port 4002. It shares the OkHttpClient, so SSO
    // calls carry the same HeaderInterceptor headers and 30-second timeouts.
    return Retrofit.Builder()
      .baseUrl("https://sso.trading.example:4002/")
      .addConverterFactory(GsonConverterFactory.create())
      .client(okHttpClient)
      .build()
  }

  /**
   * Provides an implementation of [AppRepository] for dependency injection.
   *
   * This function is annotated with [Provides] and [Singleton] to indicate that it provides a
   * singleton instance of the `AppRepository`. Hilt uses this function to correctly inject the
   * repository wherever it is required in the application. It takes several dependencies (APIs,
   * DAOs, and helpers) as parameters, which are also provided by Hilt. This allows the
   * `AppRepositoryImp` to be constructed with all the necessary components to manage data from
   * various sources.
   *
   * @param apiService The Retrofit service for communicating with the primary REST API.
   * @param nodeApiService The Retrofit service for communicating with the Node API.
   * @param portfolioAPIServices The Retrofit service for communicating with the portfolio API.
   * @param ssoapiServices The Retrofit service for Single Sign-On (SSO) operations.
   * @param eSearchAPIServices The Retrofit service for search functionality.
   * @param portfolioDataDao The Data Access Object for the local portfolio database.
   * @param preferences A helper class for managing user preferences using SharedPreferences.
   * @return An instance of [AppRepository] configured with all its dependencies.
   */
  @Singleton
  @Provides
  fun provideRepository(
    apiService: RestApiService,
    nodeApiService: NodeAPIService,
    portfolioAPIServices: PortfolioAPIServices,
    ssoapiServices: SSOAPIServices,
    eSearchAPIServices: ESearchAPIServices,
    portfolioDataDao: PortfolioDataDao,
    preferences: air.com.religare.iPhone.mvvm.data.local.PreferenceHelper,
  ): AppRepository {
    // Arguments are passed by position, so their order must follow AppRepositoryImp's constructor.
    // Swapping two services of different types fails to compile. The four Retrofit services here
    // all share the one OkHttpClient, with its timeouts, cache and headers.
    return AppRepositoryImp(
      apiService,
      nodeApiService,
      portfolioAPIServices,
      ssoapiServices,
      eSearchAPIServices,
      portfolioDataDao,
      preferences,
    )
  }

    /**
     * Provides an instance of the ResearchAlertSocketRepository.
     *
     * This method is not scoped, so a new instance is created for each injection.
     *
     * @return An instance of ResearchAlertSocketRepository.
     */
    @Provides
    fun provideResearchAlertSocketRepository(): ResearchAlertSocketRepository {
        // Each injection site gets its own instance, so any state one holder keeps is not seen by
        // another.
        return ResearchAlertSocketRepository()
    }

    /**
     * Provides an instance of SharedPreferences for the application.
     *
     * This method is annotated with `@Provides` and `@Singleton`, indicating that Dagger should
     * provide this object and ensure only one instance is created and shared throughout the
     * application's lifecycle.
     *
     * @param context The application context, automatically injected by Hilt.
     * @return The application's default SharedPreferences instance.
     */
  @Provides
  @Singleton
  fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(context)

  /**
   * Provides a singleton instance of [air.com.religare.iPhone.mvvm.data.local.PreferenceHelper].
   *
   * This method is a Dagger/Hilt provider that creates and supplies a [PreferenceHelper] instance.
   * The `@Provides` annotation indicates that this is a factory method for its return type, and
   * `@Singleton` ensures that only one instance of `PreferenceHelper` is created throughout the
   * application's lifecycle.
   *
   * @param prefs The application's default [SharedPreferences] instance, which is injected by Dagger.
   * @return A `PreferenceHelper` instance configured to use the provided [SharedPreferences].
   */
  @Provides
  @Singleton
  fun provideSharedPreferencesHelper(prefs: SharedPreferences) =
    air.com.religare.iPhone.mvvm.data.local.PreferenceHelper(prefs)

  /**
   * Provider for the `AccessTokenProvider`.
   *
   * This function is annotated with `@Provides` and `@Singleton`, making it a dependency provider
   * for Dagger or Hilt. It ensures that only one instance of `AccessTokenProvider` is created and
   * shared throughout the application's lifecycle. `TokenProviderImpl` is the concrete
   * implementation bound to the `AccessTokenProvider` type.
   *
   * @param context The application context, injected by the Hilt framework.
   * @return A `TokenProviderImpl` instance exposed as `AccessTokenProvider`.
   */
  @Provides
  @Singleton
  fun provideTokenProvider(@ApplicationContext context: Context): AccessTokenProvider {
    // TokenProviderImpl receives the application context, which lives as long as this singleton
    // does. This same instance is the one HeaderInterceptor reads from.
    return TokenProviderImpl(context)
  }

  /**
   * Provides an instance of the [Application] context.
   *
   * This function is annotated with `@Provides` and `@Singleton` to indicate that it should
   * provide a single, application-wide instance of the `Application` context. This is useful for
   * dependencies that require a context but are not tied to a specific activity or fragment.
   *
   * @param app The `Application` instance, which Hilt binds without a qualifier.
   * @return The application context.
   */
  @Provides
  @Singleton
  fun provideApplication(app: Application): Context {
    // Binds the unqualified Context type to the application context. Consumers asking for plain
    // Context never receive an Activity, so a singleton holding it cannot keep a screen alive.
    return app.applicationContext
  }

  /**
   * Provides a [AppRoomDatabase] instance for dependency injection. This function is a Dagger
   * factory method that builds the database.
   *
   * @param context The application context, which is provided by Hilt.
   * @return A fully configured [AppRoomDatabase] instance.
   */
  @Provides
  @Singleton
  fun provideDatabase(@ApplicationContext context: Context): AppRoomDatabase {
    // Room opens or creates the file by this name. Renaming it points the app at a new, empty
    // database while the old file stays on disk. Because this provider is a singleton, only one
    // RoomDatabase instance opens the file.
    return Room.databaseBuilder(context, AppRoomDatabase::class.java, "portfolio_database").build()
  }
  /**
   * Provides an instance of [air.com.religare.iPhone.mvvm.data.local.dao.PortfolioDataDao] for injection.
   * This function uses Hilt to provide a singleton instance of the DAO, which is specified as
   * a dependency that can be injected into other classes.
   *
   * @param db The [AppRoomDatabase] instance, which is also provided as a dependency by Hilt,
   * from which the DAO is retrieved.
   * @return A singleton instance of the [air.com.religare.iPhone.mvvm.data.local.dao.PortfolioDataDao] interface.
   */
  @Provides
  @Singleton
  fun provideUserDao(db: AppRoomDatabase): PortfolioDataDao {
    // The DAO comes from the single database instance, so every injection site reads and writes
    // the same tables.
    return db.portfolioDao()
  }

  /** The default timeout (in seconds) for all API calls. */
  val defaultAPITimeOut: Long = 30L
  /** The cache size (in bytes) for the OkHttp client. */
  val CACHE_SIZE = 20 * 1024 * 1024 // 20 MB
}
