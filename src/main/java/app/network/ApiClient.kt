/*
 * Lazily builds one Retrofit ApiService and shares it across the process; getApi simply returns
 * getService. The first caller builds an OkHttp client with 30-second connect, read and write
 * timeouts and a HeaderInterceptor. It lets SslConfigurator and SubscriptionHelper adjust the
 * builder, then builds the client and wraps it in Retrofit. Later callers get the cached service
 * without taking the lock.
 */
package app.network

import android.text.TextUtils
import app.reward.SslConfigurator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {

    /**
     * Volatile so that a thread checking outside the lock sees a service that another thread has
     * fully created.
     */
    @Volatile
    private var service: ApiService? = null

    fun getApi(): ApiService = getService()

    /**
     * Assigned only inside the lock on first build, and it keeps pointing at the builder the
     * client came from.
     */
    private var clientBuilder: OkHttpClient.Builder? = null

    /**
     * Double-checked locking: the outer check skips the lock once the service exists, and the
     * inner check stops a thread that waited on the lock from building a second one.
     */
    fun getService(): ApiService {
        if (service == null) {
            synchronized(ApiClient::class.java) {
                if (service == null) {

                    clientBuilder = OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(HeaderInterceptor())

                    // Both helpers must run before build(), because the client takes the builder's
                    // settings as they are at that moment.
                    SslConfigurator.configure(clientBuilder!!)
                    SubscriptionHelper.setup(clientBuilder!!)
                    val client = clientBuilder!!.build()

                    //构建retrofit
                    val retrofit: Retrofit
                    if (!TextUtils.isEmpty(ApiService.config.baseUrl())) {
                        // Retrofit tries converter factories in the order they were added, so
                        // scalar types such as String are read as plain text before Gson, which
                        // accepts any type, gets a chance.
                        retrofit = Retrofit.Builder()
                                .baseUrl(ApiService.config.baseUrl())
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(NullOnEmptyConverterFactory())
                                .addConverterFactory(GsonConverterFactory.create())
                                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                .client(client)
                                .build()
                    } else {
                        retrofit = Retrofit.Builder()
                                .baseUrl(ApiService.config.baseUrl())
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(NullOnEmptyConverterFactory())
                                .addConverterFactory(GsonConverterFactory.create())
                                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                .client(client)
                                .build()
                    }
                    //构建retrofit完成
                    service = retrofit.create(ApiService::class.java)
                }
            }
        }
        // Non-null here unless building threw, in which case the exception reaches the caller and
        // service stays null, so the next call tries again.
        return service!!
    }

}
