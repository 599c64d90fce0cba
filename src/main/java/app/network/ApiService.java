/*
 * Declares the back end's Retrofit endpoints as RxJava 1 Observables, along with ServerConfig,
 * which holds the chosen environment and resolves the base URL. Most POST calls send a Gson
 * JsonObject as the JSON body. The GET calls and queryBusiness send a TreeMap as query parameters,
 * so those parameters go out in sorted key order. uploadPic is the one call whose body is a typed
 * bean. Every call wraps its bean in retrofit's Response, so the HTTP status and headers can be
 * read next to the parsed body.
 */
package app.network;

import com.google.gson.JsonObject;
import com.ps.base.bean.BasicBean;
import com.ps.rc.bean.AmtRespBean;
import com.ps.rc.bean.BusinessResBean;
import com.ps.rc.bean.CommonRespBean;
import com.ps.rc.bean.IDResBean;
import com.ps.rc.bean.ParamsBean;
import com.ps.rc.bean.PayRespBean;
import com.ps.rc.bean.PayResultBean;
import com.ps.rc.bean.PayTypeBean;
import com.ps.rc.bean.SuggestionResBean;
import com.ps.rc.bean.UploadPicBean;
import com.ps.rc.bean.UploadPicResBean;
import com.ps.rc.bean.UserInfoBean;
import com.ps.rc.bean.UserInfoPwdBean;
import com.ps.rc.bean.WxPayBean;

import java.util.List;
import java.util.TreeMap;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {
    /**
     * Interface fields are implicitly public static final, so config is one shared ServerConfig
     * instance for every user of ApiService.
     */
    ServerConfig config = ServerConfig.INSTANCE;

    final class ServerConfig {
        public static final ServerConfig INSTANCE = new ServerConfig();

        /**
         * Static and mutable, with DEV as the default; assigning another value changes what
         * getEnvironment and baseUrl return everywhere, unless the rc.api.url system property is
         * set.
         */
        public static Environment2 environment = Environment2.DEV;

        public final Environment2 getEnvironment() {
            return environment;
        }

        /** The API's address: the system property "rc.api.url" when set (runs and tests), else the environment's. */
        public final String baseUrl() {
            return System.getProperty("rc.api.url", environment.url);
        }

    }

    /**
     * With the Response wrapper, an HTTP error status still arrives through onNext; only failures
     * such as a lost connection or an unparsable body reach onError.
     */
    @POST("/api/connect")
    Observable<Response<BasicBean>> connect(@Body JsonObject body);

    @POST("/api/register")
    Observable<Response<BasicBean>> register(@Body JsonObject body);

    @POST("/api/login")
    Observable<Response<UserInfoBean>> login(@Body JsonObject body);

    @POST("/api/pwdLogin")
    Observable<Response<UserInfoPwdBean>> pwdLogin(@Body JsonObject body);

    /**
     * Takes no parameters, so the POST goes out with no request body.
     */
    @POST("/api/userInfo")
    Observable<Response<UserInfoBean>> userInfo();

    @POST("/api/modifyBlack")
    Observable<Response<BasicBean>> modifyBlack(@Body JsonObject body);

    /**
     * Retrofit rejects a null key or a null value in a QueryMap with an IllegalArgumentException
     * when it builds the request.
     */
    @GET("/api/delUser")
    Observable<Response<CommonRespBean>> delUser(@QueryMap TreeMap<String, String> params);

    @GET("/api/roomId")
    Observable<Response<IDResBean>> getRoomId(@QueryMap TreeMap<String, String> params);

    /*
     * 金额充值
     * */
    @POST("/api/reCharge")
    Observable<Response<PayResultBean>> reCharge(@Body JsonObject body);

    /*
     * 金额查询
     * */
    @GET("/api/queryAmt")
    Observable<Response<PayResultBean>> queryAmt(@QueryMap TreeMap<String, String> params);

    /*
     * 用户减钱
     * */
    @POST("/api/decreaseAmt")
    Observable<Response<AmtRespBean>> decreaseAmt();

    /*
     * 用户赠送
     * */
    @POST("/api/reward")
    Observable<Response<AmtRespBean>> reward(@Body JsonObject body);

    @POST("/api/decrease")
    Observable<Response<AmtRespBean>> decrease(@Body JsonObject body);

    /*
     * 密码重置
     * */
    @POST("/api/resetPwd")
    Observable<Response<BasicBean>> resetPwd(@Body JsonObject body);

    /*
     * 图片上传
     * */
    @POST("/api/uploadPic")
    Observable<Response<UploadPicResBean>> uploadPic(@Body UploadPicBean param);
    /**
     * The annotation still attaches to suggestion below; the blank line does not separate them.
     */
    @POST("/api/suggestion")

    Observable<Response<CommonRespBean>> suggestion(@Body JsonObject body);

    @POST("/api/changeParams")
    Observable<Response<ParamsBean>> changeParams(@Body JsonObject body);

    @GET("/api/fetchParams")
    Observable<Response<ParamsBean>> fetchParams(@QueryMap TreeMap<String, String> params);

    @POST("/api/sendSms")
    Observable<Response<CommonRespBean>> sendSms(@Body JsonObject body);

    /**
     * Expects the body to be a top-level JSON array, which is converted element by element into
     * PayTypeBean.
     */
    @GET("/api/prices")
    Observable<Response<List<PayTypeBean>>> getPrices();

    @GET("/api/querySuggestion")
    Observable<Response<SuggestionResBean>> querySuggestion(@QueryMap TreeMap<String, String> params);

    /*
     * 查询后台业务
     * */
    @POST("/api/queryBusiness")
    Observable<Response<BusinessResBean>> queryBusiness(@QueryMap TreeMap<String, String> params);

    @POST("/api/addCompanyPhone")
    Observable<Response<BasicBean>> addCompanyPhone(@Body JsonObject body);

    /*
     * 直接发送剪贴板
     * */
    @POST("/api/sendClipText")
    Observable<Response<BasicBean>> sendClipText(@Body JsonObject body);

    /*
     * 微信支付
     * */
    @POST("/api/wxPay")
    Observable<Response<WxPayBean>> wxPay(@Body JsonObject body);
    /*
     * 支付宝支付
     * */
    @POST("/api/aliPay")
    Observable<Response<PayRespBean>> aliPay(@Body JsonObject body);

    /*
     * 支付状态查询
     * */
    @POST("/api/payStatus")
    Observable<Response<PayResultBean>> payStatus(@Body JsonObject body);


}
