/*
 * Declares HTTP endpoints as a Retrofit service interface: Retrofit generates the implementation
 * at runtime from the annotations, so no method has a body. Each method returns an unstarted
 * Call<ResponseBody>. The caller picks execute() or enqueue(), parses the raw body itself and must
 * close it. Paths are relative and have no leading slash, so they resolve under BASE when that
 * string is the Retrofit base URL. Where a method takes a token, the token is passed on each call
 * as a query or form value, and the interface holds no state apart from the BASE constant.
 */
package com.qualalix;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

//封装API接口
public interface APIService {
    /**
     * Ends in a slash, which Retrofit.Builder.baseUrl requires. With it, a relative path such as
     * v2/app/login/login is appended after the whole base path instead of replacing the base
     * path's last segment. Fields in an interface are implicitly public, static and final.
     */
    public static final String BASE = "https://api.sample.example/";

    @FormUrlEncoded
    @POST("v2/app/Register/Register")
    Call<ResponseBody> Register(@Field("tel") String tel,
                              @Field("pwdFirst") String pwdFirst,
                              @Field("pwdSecond") String pwdSecond,
                              @Field("messageCode") String messageCode);

    /**
     * Credentials go in the request body, not the URL, because this is a form POST. If username or
     * pwd is null, Retrofit skips that field entirely instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("v2/app/login/login")
    Call<ResponseBody> login(@Field("username") String username,
                             @Field("pwd") String pwd);

    /**
     * The keys are sent exactly as spelled, including nicname. Renaming a Java parameter does not
     * change the request, but editing an annotation string changes the wire format.
     */
    @FormUrlEncoded
    @POST("v2/app/login/loginBindAcc")
    Call<ResponseBody> loginBindAcc(@Field("token") String token,
                             @Field("type") String type,
                             @Field("openid") String openid,
                             @Field("nicname") String nicname,
                             @Field("photo") String photo);

    /**
     * Sends the same four values as loginBindAcc but with no token field.
     */
    @FormUrlEncoded
    @POST("v2/app/login/getThirdPartyInfo")
    Call<ResponseBody> getThirdPartyInfo(@Field("type") String type,
                                         @Field("openid") String openid,
                                         @Field("nicname") String nicname,
                                         @Field("photo") String photo);

    /**
     * The order here is type then token, the reverse of several neighbours. Both parameters are
     * Strings, so a swapped call still compiles and sends the wrong values.
     */
    @FormUrlEncoded
    @POST("v2/app/login/relieveBind")
    Call<ResponseBody> relieveBind(@Field("type") String type,
                             @Field("token") String token);


    /**
     * Takes no parameters, so the request itself carries no token. Whatever identifies the user
     * must be added outside this interface.
     */
    @GET("v2/user/login/loginOut")
    Call<ResponseBody> loginOut();

    @FormUrlEncoded
    @POST("v2/user/join/getProfession")
    Call<ResponseBody> getProfession(@Field("token") String token);

    /**
     * Takes only an auth value. sendMessage further down takes tel and type instead, and the two
     * target different paths.
     */
    @FormUrlEncoded
    @POST("v2/app/sms/sendMessageNew")
    Call<ResponseBody> sendMessageNew(@Field("auth") String auth);

    /**
     * Lives under v2/comms instead of v2/app. One base URL serves both because the prefix is part
     * of each relative path.
     */
    @FormUrlEncoded
    @POST("v2/comms/Sms/checkSecurityCode")
    Call<ResponseBody> checkSecurityCode(@Field("tel") String tel,
                                         @Field("code") String code);

    @FormUrlEncoded
    @POST("v2/app/sms/getAuth")
    Call<ResponseBody> getAuth(@Field("getAuth") String getAuth);

    /**
     * Six String parameters in a row: any swap compiles and is sent as is, so call sites must
     * follow this exact order.
     */
    @FormUrlEncoded
    @POST("v2/app/login/thiParRegBind")
    Call<ResponseBody> thiParRegBind(@Field("openid") String openid,
                                     @Field("nicname") String nicname,
                                     @Field("photo") String photo,
                                     @Field("phone") String phone,
                                     @Field("password") String password,
                                     @Field("type") String type);

    /**
     * Uses the key phone where Register uses tel, and adds openid and type. Arguments built for
     * Register cannot be reused here unchanged.
     */
    @FormUrlEncoded
    @POST("v2/app/login/thiParRegRegi")
    Call<ResponseBody> thiParRegRegi(@Field("openid") String openid,
                                     @Field("phone") String phone,
                                     @Field("pwdFirst") String pwdFirst,
                                     @Field("pwdSecond") String pwdSecond,
                                     @Field("messageCode") String messageCode,
                                     @Field("type") String type);

    /**
     * The second password key is pwdSecondTwo, unlike the pwdFirst and pwdSecond pair in Register
     * and changePwd. The keys sent are exactly the annotation strings.
     */
    @FormUrlEncoded
    @POST("v2/app/Register/passwdChange")
    Call<ResponseBody> passwdChange(@Field("tel") String tel,
                                    @Field("pwdSecond") String pwdSecond,
                                    @Field("pwdSecondTwo") String pwdSecondTwo,
                                    @Field("messageCode") String messageCode);

    /**
     * In a GET, the token is URL-encoded by Retrofit and appended to the query string. A null
     * token leaves the parameter out entirely.
     */
    @GET("v2/app/User/unbundEmail")
    Call<ResponseBody> unbundEmail(@Query("token") String token);

    /**
     * Takes both token and tel, followed by messageCode and then the two password values, in this
     * order.
     */
    @FormUrlEncoded
    @POST("v2/app/User/changePwd")
    Call<ResponseBody> changePwd(@Field("token") String token,
                                 @Field("tel") String tel,
                                 @Field("messageCode") String messageCode,
                                 @Field("pwdFirst") String pwdFirst,
                                 @Field("pwdSecond") String pwdSecond);

    /**
     * page is a primitive int, so it is always sent, even when it is 0; only the String parameters
     * can be omitted by passing null. Nothing here decides whether the first page is 0 or 1.
     */
    @GET("v2/app/User/myUserFans")
    Call<ResponseBody> getFansList(@Query("token") String token,
                                   @Query("type") String type,
                                   @Query("page") int page);

    /**
     * Has the same token, type and page shape as getFansList, against a different path.
     */
    @GET("v2/app/User/getUserFocus")
    Call<ResponseBody> getFocusList(@Query("token") String token,
                                    @Query("type") String type,
                                    @Query("page") int page);

    /**
     * uid comes before token here. Call sites must keep this order because both are Strings.
     */
    @GET("v2/app/Focus/cancel")
    Call<ResponseBody> cancel(@Query("uid") String uid,
                              @Query("token") String token);


    /**
     * This GET and the other parameterless GETs build the same URL on every call. Even so, each
     * request needs a fresh Call, because a Retrofit Call runs only once and must be cloned to
     * retry.
     */
    @GET("v2/app/Gateway/getBanner")
    Call<ResponseBody> getGatewayBanner();

    @GET("v2/app/Gateway/getOriginalMaster")
    Call<ResponseBody> getOriginalMaster();

    @GET("v2/app/Gateway/getDesignDepartment")
    Call<ResponseBody> getDesignDepartment();

    @GET("v2/app/index/getCarefulSelectNav")
    Call<ResponseBody> getCarefulSelectNav();

    /**
     * Targets v2/comms/Navs/index, not the index path that getCarefulSelectNav uses, even though
     * the method names share a prefix.
     */
    @GET("v2/comms/Navs/index")
    Call<ResponseBody> getCarefulSelectNavindex();

    /**
     * Each of getBanner, getGatewayBanner, getArticleBanner, getCloudLibrary and
     * getCloudClassBanner requests a different getBanner path.
     */
    @GET("v2/app/index/getBanner")
    Call<ResponseBody> getBanner();

    @GET("v2/app/index/boutiqueArticle")
    Call<ResponseBody> getBoutiqueArticle();

    @GET("v2/app/index/getBoutiqueGateway")
    Call<ResponseBody> getBoutiqueGateway();

    @GET("v2/app/index/originalCourse")
    Call<ResponseBody> getOriginalCourse();

    @GET("v2/app/article/getBanner")
    Call<ResponseBody> getArticleBanner();

    @GET("v2/app/index/carefulSelectResource")
    Call<ResponseBody> getCarefulSelectResource();

    /**
     * Sends no parameters, so no installed-version value goes to the server. Comparing the
     * response with the running app is up to the caller.
     */
    @GET("v2/app/Versions/Android")
    Call<ResponseBody> getVersion();

    /**
     * A null token omits the parameter, so the request carries only id instead of token=null.
     */
    @GET("v2/app/Article/getDetail")
    Call<ResponseBody> getArticleDetail(@Query("id") String id,
                                        @Query("token") String token);

    /**
     * Takes only the id, with no token, unlike getArticleDetail.
     */
    @GET("v2/app/Article/getRelatedInfo")
    Call<ResponseBody> getRelatedInfo(@Query("id") String id);

    @GET("v2/app/Article/getNavCate")
    Call<ResponseBody> getArticleNavCate();

    /**
     * cid and order may be null, which omits them from the query string. page is always present.
     */
    @GET("v2/app/Article/getList")
    Call<ResponseBody> getArticleList(@Query("cid") String cid,
                                      @Query("order") String order,
                                      @Query("page") int page);

    @GET("v2/app/cloudClassDetail/getUnlockDetail")
    Call<ResponseBody> getUnlockDetail(@Query("id") String id,
                                       @Query("token") String token);

    @GET("v2/app/CloudClassDetail/getDetail")
    Call<ResponseBody> getCloudClassDetail(@Query("id") String id,
                                           @Query("token") String token);

    /**
     * Same id and token shape as getCloudClassDetail, but a separate path. The caller chooses
     * which of the two to issue.
     */
    @GET("v2/app/CloudClassDetail/getDetailLatest")
    Call<ResponseBody> getDetailLatest(@Query("id") String id,
                                           @Query("token") String token);

    /**
     * Sends the same id and token pair to the getVideoChapter path.
     */
    @GET("v2/app/CloudClassDetail/getVideoChapter")
    Call<ResponseBody> getCloudClassDetailgetVideoChapter(@Query("id") String id,
                                                          @Query("token") String token);

    /**
     * Takes only the id; no token goes with this request.
     */
    @GET("v2/app/CloudClassDetail/chapterSections")
    Call<ResponseBody> chapterSections(@Query("id") String id);

    @GET("v2/app/CloudClassDetail/getRelatedtoInfo")
    Call<ResponseBody> getCloudClassDetailRelatedInfo(@Query("id") String id);

    /**
     * Despite its name, this requests the CloudLibrary getBanner path. The listing comes from
     * getCloudLibrarygetList.
     */
    @GET("v2/app/CloudLibrary/getBanner")
    Call<ResponseBody> getCloudLibrary();

    @GET("v2/app/CloudLibrary/getCateNav")
    Call<ResponseBody> getCloudLibraryNavCate();

    @GET("v2/app/CloudLibrary/getList")
    Call<ResponseBody> getCloudLibrarygetList();

    /**
     * Every filter is an optional String, and any null one is left out. For example, id "5", child
     * null, px null, free null and page 2 give ?id=5&page=2, because Retrofit appends query
     * parameters in declaration order.
     */
    @GET("v2/app/CloudLibrary/getListByCategory")
    Call<ResponseBody> getCloudLibrarygetListByCategory(@Query("id") String id,
                                                        @Query("child") String child,
                                                        @Query("px") String px,
                                      @Query("free") String free,
                                      @Query("page") int page);

    @GET("v2/app/CloudLibraryDetail/getDetail")
    Call<ResponseBody> getCloudLibraryDetail(@Query("id") String id,
                                           @Query("token") String token);

    /**
     * Same shape as getCloudLibraryDetail against the getDetailLatest path.
     */
    @GET("v2/app/CloudLibraryDetail/getDetailLatest")
    Call<ResponseBody> getLibraryDetailLatest(@Query("id") String id,
                                       @Query("token") String token);

    @GET("v2/app/CloudLibraryDetail/getRelatedtoInfo")
    Call<ResponseBody> getCloudLibraryDetailRelatedInfo(@Query("id") String id);

    /**
     * Declares the same path and takes no arguments, just like getCloudLibraryNavCate, so the two
     * methods issue an identical request.
     */
    @GET("v2/app/CloudLibrary/getCateNav")
    Call<ResponseBody> getCloudLibrarygetCateNav();

    @GET("v2/app/CloudClass/getBanner")
    Call<ResponseBody> getCloudClassBanner();

    @GET("v2/app/CloudClass/getCateNav")
    Call<ResponseBody> getCloudClassNavCate();

    /**
     * Same five-parameter shape as getCloudLibrarygetListByCategory, but under CloudClass. A call
     * site switches between them by changing only the method.
     */
    @GET("v2/app/CloudClass/getListByCategory")
    Call<ResponseBody> getListByCategory(@Query("id") String id,
                                      @Query("child") String child,
                                      @Query("px") String px,
                                      @Query("free") String free,
                                      @Query("page") int page);

    /**
     * Sends the id to the getCateNavNew path under CloudLibrary.
     */
    @GET("v2/app/CloudLibrary/getCateNavNew")
    Call<ResponseBody> getCateNavNew(@Query("id") String id);

    /**
     * Overloaded with the one-argument version below, which uses a path under v2/comms. Java picks
     * by argument count, so getRecommendTags() and getRecommendTags(type) reach different
     * endpoints.
     */
    @GET("v2/app/IntentGallery/getRecommendTags")
    Call<ResponseBody> getRecommendTags();

    @GET("v2/comms/Tagss/getRecommendTags")
    Call<ResponseBody> getRecommendTags(@Query("type") String type);

    /**
     * Retrofit URL-encodes key, so spaces and non-ASCII search text are escaped before they reach
     * the query string.
     */
    @GET("v2/app/IntentGallery/getListBySearch")
    Call<ResponseBody> getListBySearch(@Query("key") String key,
                                       @Query("page") int page);

    /**
     * Sends cate, city, hy and page; there is no id parameter, despite the method name.
     */
    @GET("v2/comms/Community/lists")
    Call<ResponseBody> getListByIdNew(@Query("cate") String cate,
                                      @Query("city") String city,
                                      @Query("hy") String hy,
                                      @Query("page") int page);

    /**
     * uid and page are sent together in the query string.
     */
    @GET("v2/app/IntentGallery/getOtherPics")
    Call<ResponseBody> getOtherPics(@Query("uid") String uid, @Query("page") int page);

    @POST("v2/app/IntentGallery/uploadPics")
    Call<ResponseBody> uploadPics(@Body RequestBody route);

    /**
     * Mixes body and URL parameters. title, tag and picStr go in the form body, while the token is
     * appended to the query string, so the token appears in the request URL.
     */
    @FormUrlEncoded
    @POST("v2/app/IntentGallery/addPics")
    Call<ResponseBody> addPics(@Field("title") String title,
                                 @Field("tag") String tag,
                                 @Field("picStr") String picStr,
                                 @Query("token") String token);

    /**
     * Same split as addPics: id, title and tag go in the body, and the token goes in the query.
     */
    @FormUrlEncoded
    @POST("v2/app/IntentGallery/editPic")
    Call<ResponseBody> editPic(@Field("id") String id,
                               @Field("title") String title,
                               @Field("tag") String tag,
                               @Query("token") String token);

    /**
     * cate_id is a form key in its own right; the token again travels in the query string.
     */
    @FormUrlEncoded
    @POST("v2/app/IntentGallery/delPic")
    Call<ResponseBody> delPic(@Field("id") String id,
                               @Field("cate_id") String cate_id,
                               @Query("token") String token);

    @GET("v2/app/IntentGallery/getRelatedPics")
    Call<ResponseBody> getRelatedPics(@Query("id") String id);

    @GET("v2/app/IntentGallery/getRelatedTags")
    Call<ResponseBody> getRelatedTags(@Query("id") String id);

    /**
     * Despite the generic name, this requests the IntentGallery detail. Articles, cloud classes
     * and library items each have their own detail methods above.
     */
    @GET("v2/app/IntentGallery/getDetail")
    Call<ResponseBody> getDetail(@Query("id") String id,
                                 @Query("token") String token);

    @GET("v2/app/IntentGallery/getCollectList")
    Call<ResponseBody> getCollectList(@Query("id") String id,
                                      @Query("token") String token,
                                      @Query("page") int page);

    /**
     * Same three parameters as getCollectList; only the path prefix differs (Collect instead of
     * IntentGallery).
     */
    @GET("v2/app/Collect/getCollectList")
    Call<ResponseBody> getCollectListold(@Query("id") String id,
                                      @Query("token") String token,
                                      @Query("page") int page);

    /**
     * page sits between id and token here, unlike most methods in this interface.
     */
    @GET("v2/app/Comment/getCommentList")
    Call<ResponseBody> getCommentList(@Query("id") String id,
                                      @Query("page") int page,
                                      @Query("token") String token);

    /**
     * The work is keyed as works_id, not as id or pid.
     */
    @FormUrlEncoded
    @POST("v2/app/IntentGallery/zan")
    Call<ResponseBody> zan(@Field("works_id") String works_id,
                           @Field("token") String token);

    @GET("v2/app/Comment/index")
    Call<ResponseBody> getxtComment(@Query("token") String token,
                                    @Query("page") int page);

    @GET("v2/app/Message/index")
    Call<ResponseBody> getxtMessage(@Query("token") String token,
                                    @Query("page") int page);

    /**
     * Differs from getCommentList only in the case of one letter of the Java name. Its path and
     * parameter order both differ, so picking the wrong one sends a different request.
     */
    @GET("v2/app/Comment/commentList")
    Call<ResponseBody> getcommentList(@Query("token") String token,
                                      @Query("pid") String pid,
                                      @Query("page") int page);

    @FormUrlEncoded
    @POST("v2/app/GivePraise/praise")
    Call<ResponseBody> praise(@Field("pid") String pid,
                              @Field("token") String token);

    /**
     * The comment is keyed as cid here. commentZan below uses commentId and puts pid first.
     */
    @FormUrlEncoded
    @POST("v2/app/GivePraise/commentPraise")
    Call<ResponseBody> commentPraise(@Field("cid") String cid,
                                     @Field("pid") String pid,
                                     @Field("token") String token);

    /**
     * Sends pid, commentId and token in that order.
     */
    @FormUrlEncoded
    @POST("v2/app/IntentGallery/commentZan")
    Call<ResponseBody> commentZan(@Field("pid") String pid,
                              @Field("commentId") String commentId,
                              @Field("token") String token);

    /**
     * fid is sent as given. If fid is null, it is dropped from the body.
     */
    @FormUrlEncoded
    @POST("v2/app/Collect/addFolderNew")
    Call<ResponseBody> addFolderNew(@Field("token") String token,
                                    @Field("name") String name,
                                    @Field("fid") String fid);



    /**
     * Deletion is requested with a GET, so token and id travel in the URL query instead of a body.
     */
    @GET("v2/app/Comment/del")
    Call<ResponseBody> delly(@Query("token") String token,
                             @Query("id") String id);

    @GET("v2/app/Collect/delFolder")
    Call<ResponseBody> delFolder(@Query("token") String token,
                                 @Query("id") String id);

    /**
     * Takes both idStr and id. Either can be null and is then omitted from the query.
     */
    @GET("v2/app/Collect/del")
    Call<ResponseBody> Collectdel(@Query("token") String token,
                                  @Query("idStr") String idStr,
                                  @Query("id") String id);

    /**
     * Four String query values, sent in this order: token, pid, id, status.
     */
    @GET("v2/app/Comment/doSort")
    Call<ResponseBody> doSort(@Query("token") String token,
                              @Query("pid") String pid,
                              @Query("id") String id,
                              @Query("status") String status);

    /**
     * Two overloads share this path. This one sends token then fid with no page. The one below
     * sends fid, token and page, so the order of the Strings is reversed between them.
     */
    @GET("v2/app/Collect/getFolderList")
    Call<ResponseBody> getFolderList(@Query("token") String token,
                                     @Query("fid") String fid);

    @GET("v2/app/Collect/getFolderList")
    Call<ResponseBody> getFolderList(@Query("fid") String fid,
                      @Query("token") String token,
                      @Query("page") int page);



    /**
     * Five form fields in a fixed order: id, pid, name, fid, token.
     */
    @FormUrlEncoded
    @POST("v2/app/Collect/doCollect")
    Call<ResponseBody> doCollect(@Field("id") String id,
                               @Field("pid") String pid,
                               @Field("name") String name,
                               @Field("fid") String fid,
                               @Field("token") String token);

    /**
     * Declares the same path and fields as doGalleryCollect, so the two build an identical
     * request.
     */
    @FormUrlEncoded
    @POST("v2/app/IntentGallery/doCollect")
    Call<ResponseBody> doCollecttp(@Field("id") String id,
                                 @Field("pid") String pid,
                                 @Field("name") String name,
                                 @Field("fid") String fid,
                                 @Field("token") String token);

    /**
     * The same three values as deltp, but as a GET query. deltp sends them as a form POST body to
     * the same path.
     */
    @GET("v2/app/IntentGallery/del")
    Call<ResponseBody> del(@Query("pid") String pid,
                           @Query("id") String id,
                           @Query("token") String token);

    /**
     * Identical to IntentGallerydel: a form POST of pid, id and token to the same path.
     */
    @FormUrlEncoded
    @POST("v2/app/IntentGallery/del")
    Call<ResponseBody> deltp(@Field("pid") String pid,
                             @Field("id") String id,
                             @Field("token") String token);

    /**
     * description may be null, which leaves it out of the body.
     */
    @FormUrlEncoded
    @POST("v2/app/Collect/editFolder")
    Call<ResponseBody> editFolder(@Field("token") String token,
                             @Field("id") String id,
                             @Field("name") String name,
                             @Field("description") String description);

    @FormUrlEncoded
    @POST("v2/app/IntentGallery/doCollect")
    Call<ResponseBody> doGalleryCollect(@Field("id") String id,
                               @Field("pid") String pid,
                               @Field("name") String name,
                               @Field("fid") String fid,
                               @Field("token") String token);

    /**
     * Has the same fid, token and page shape as the paged getFolderList overload, against the
     * IntentGallery path.
     */
    @GET("v2/app/IntentGallery/getFolderList")
    Call<ResponseBody> getGalleryFolderList(@Query("fid") String fid,
                                      @Query("token") String token,
                                      @Query("page") int page);

    /**
     * Takes token then id, the same as delFolder, against the IntentGallery path.
     */
    @GET("v2/app/IntentGallery/delFolder")
    Call<ResponseBody> delGalleryFolder(@Query("token") String token,
                                 @Query("id") String id);


    /**
     * content goes in the query string and is URL-encoded there, so long or non-ASCII text makes
     * the URL longer.
     */
    @GET("v2/app/User/editInfo")
    Call<ResponseBody> editInfo(@Query("token") String token,
                                @Query("type") String type,
                                @Query("content") String content);

    /**
     * uid goes before token in the form body.
     */
    @FormUrlEncoded
    @POST("v2/app/GiveFocus/focus")
    Call<ResponseBody> focus(@Field("uid") String uid,
                             @Field("token") String token);

    /**
     * A form POST whose only field is the token.
     */
    @FormUrlEncoded
    @POST("v2/app/User/accountSettings")
    Call<ResponseBody> accountSettings(@Field("token") String token);

    /**
     * email and code go together with the token in one form body.
     */
    @FormUrlEncoded
    @POST("v2/app/User/bindEmail")
    Call<ResponseBody> bindEmail(@Field("token") String token,
                                 @Field("email") String email,
                                 @Field("code") String code);

    /**
     * province, city and county are separate fields. Any null one is dropped from the body.
     */
    @FormUrlEncoded
    @POST("v2/app/User/editArea")
    Call<ResponseBody> editArea(@Field("token") String token,
                                @Field("province") String province,
                                @Field("city") String city,
                                @Field("county") String county);

    /**
     * Overloads the three-argument GET del above, but posts a form to search/del. With a single
     * String argument, Java selects this one.
     */
    @FormUrlEncoded
    @POST("v2/app/search/del")
    Call<ResponseBody> del(@Field("token") String token);

    /**
     * A search sent as a POST. The int page becomes its decimal string, so 3 is sent as page=3.
     */
    @FormUrlEncoded
    @POST("v2/app/search/getResultByCate")
    Call<ResponseBody> getResultByCate(@Field("token") String token,
                                       @Field("key") String key,
                                       @Field("cateId") String cateId,
                                       @Field("page") int page);

    /**
     * Sends no token, unlike getResultByCate.
     */
    @GET("v2/app/Search/getResultListNewTwo")
    Call<ResponseBody> getResultListNewTwo(@Query("key") String key,
                                           @Query("cateId") String cateId,
                                           @Query("page") int page);

    /**
     * Sends both token and key in the query string.
     */
    @GET("v2/app/search/getMenuSearchNumbers")
    Call<ResponseBody> getMenuSearchNumbers(@Query("token") String token,
                                            @Query("key") String key);


    @GET("v2/app/search/hotSearch")
    Call<ResponseBody> getHotSearch();

    /**
     * The token is the only query value.
     */
    @GET("v2/app/search/history")
    Call<ResponseBody> getHistory(@Query("token") String token);

    @Multipart
    @POST("v2/app/User/editAvatar")
    Call<ResponseBody> editAvatar(@Part List<MultipartBody.Part> part);

    @POST("v2/app/User/sendEmail")
    @FormUrlEncoded
    Call<ResponseBody> sendEmail(@Field("token") String token,
                                 @Field("email") String email);

    /**
     * Same four query keys as gatcolumnWorks below, against a different path.
     */
    @GET("v2/app/search/gatewaySearchResults")
    Call<ResponseBody> gatewaySearchResults(@Query("uid") String uid,
                                            @Query("key") String key,
                                            @Query("cateId") String cateId,
                                            @Query("page") int page);
    /**
     * Sends uid, key, cateId and page to the v2/comms columnWorks path.
     */
    @GET("v2/comms/Search/columnWorks")
    Call<ResponseBody> gatcolumnWorks(@Query("uid") String uid,
                                      @Query("key") String key,
                                      @Query("cateId") String cateId,
                                      @Query("page") int page);

    /**
     * Sends token and page to the Finance bank path.
     */
    @GET("v2/app/Finance/bank")
    Call<ResponseBody> bank(@Query("token") String token,
                            @Query("page") int page);

    @GET("v2/app/Finance/mIndex")
    Call<ResponseBody> mIndex(@Query("token") String token);

    /**
     * Seven String fields in a fixed order. A swap such as cardCode with userCode compiles and is
     * sent without any error.
     */
    @FormUrlEncoded
    @POST("v2/app/Finance/bankAdd")
    Call<ResponseBody> bankAdd(@Field("token") String token,
                               @Field("bankName") String bankName,
                               @Field("cardCode") String cardCode,
                               @Field("trueName") String trueName,
                               @Field("userCode") String userCode,
                               @Field("phone") String phone,
                               @Field("messageCode") String messageCode);

    /**
     * Sends only tel; no token is included.
     */
    @FormUrlEncoded
    @POST("v2/app/Sms/bankBindSms")
    Call<ResponseBody> bankBindSms(@Field("tel") String tel);

    /**
     * money is a String, so the amount is sent exactly as the caller formatted it. This
     * declaration does no numeric check or rounding.
     */
    @FormUrlEncoded
    @POST("v2/app/Finance/addWithdraw")
    Call<ResponseBody> addWithdraw(@Field("token") String token,
                                    @Field("bankId") String bankId,
                                    @Field("money") String money);

    @GET("v2/app/Finance/getDefaultBank")
    Call<ResponseBody> getDefaultBank(@Query("token") String token);

    /**
     * Overloaded by argument count with the version below, which targets the same path. This form
     * sends no id.
     */
    @GET("v2/app/Finance/incomeDel")
    Call<ResponseBody> incomeDel(@Query("token") String token);


    @GET("v2/app/Finance/incomeDel")
    Call<ResponseBody> incomeDel(@Query("token") String token,
                                 @Query("id") String id);

    /**
     * Despite the generic name index, this targets the Finance index path.
     */
    @GET("v2/app/Finance/index")
    Call<ResponseBody> index(@Query("token") String token,
                             @Query("page") int page);

    /**
     * state is optional; a null state is omitted, while page is always sent.
     */
    @GET("v2/app/Finance/withdraw")
    Call<ResponseBody> withdraw(@Query("token") String token,
                                @Query("state") String state,
                                @Query("page") int page);

    @FormUrlEncoded
    @POST("app/Finance/bankDel")
    Call<ResponseBody> bankDel(@Field("token") String token,
                               @Field("id") String id);

    /**
     * Sends only a page number, with no token.
     */
    @GET("v2/app/Unlock/unlockClass")
    Call<ResponseBody> unlockClass(@Query("page") int page);

    @GET("v2/app/Unlock/recommendUnlock")
    Call<ResponseBody> recommendUnlock(@Query("token") String token);

    /**
     * isLocked is a String and is sent as given. A null value omits it.
     */
    @GET("v2/app/Unlock/myUnlockClass")
    Call<ResponseBody> myUnlockClass(@Query("token") String token,
                                     @Query("isLocked") String isLocked,
                                     @Query("page") int page);

    /**
     * Sends token and id as a GET query; cancelUnlock below takes the same pair.
     */
    @GET("v2/app/Unlock/addUnlock")
    Call<ResponseBody> addUnlock(@Query("token") String token,
                                 @Query("id") String id);

    @GET("v2/app/Unlock/cancelUnlock")
    Call<ResponseBody> cancelUnlock(@Query("token") String token,
                                    @Query("id") String id);

    /**
     * Two overloads share this path. This GET puts content into the URL. The four-argument form
     * below posts content, token, origin and img as a form body, so the argument count decides the
     * encoding.
     */
    @GET("v2/app/user/userFeedbacks")
    Call<ResponseBody> userFeedbacks(@Query("content") String content,
                                     @Query("token") String token,
                                     @Query("origin") String origin);



    @FormUrlEncoded
    @POST("v2/app/user/userFeedbacks")
    Call<ResponseBody> userFeedbacks(@Field("content") String content,
                                     @Field("token") String token,
                                     @Field("origin") String origin,
                                     @Field("img") String img);

    @GET("v2/app/User/zanList")
    Call<ResponseBody> zanList(@Query("token") String token,
                               @Query("page") int page);

    /**
     * Takes tel and type, unlike sendMessageNew, which takes only auth.
     */
    @FormUrlEncoded
    @POST("v2/app/Sms/sendMessage")
    Call<ResponseBody> sendMessage(@Field("tel") String tel,
                                   @Field("type") String type);

    /**
     * The token is the only query value.
     */
    @GET("v2/app/IntentGallery/collectSortByTime")
    Call<ResponseBody> collectSortByTime(@Query("token") String token);

    @FormUrlEncoded
    @POST("v2/app/IntentGallery/del")
    Call<ResponseBody> IntentGallerydel(@Field("pid") String pid,
                              @Field("id") String id,
                              @Field("token") String token);

    /**
     * Sends pid then token as form fields.
     */
    @FormUrlEncoded
    @POST("v2/app/GiveCollection/collection")
    Call<ResponseBody> collection(@Field("pid") String pid,
                                  @Field("token") String token);

    @FormUrlEncoded
    @POST("v2/app/GiveFocus/saveAllUserObtainFocus")
    Call<ResponseBody> saveAllUserObtainFocus(@Field("type") String type,
                                  @Field("token") String token);

    /**
     * Pairs with saveAllUserObtainFocus by name, but is a GET with query parameters instead of a
     * form POST.
     */
    @GET("v2/app/GiveFocus/saveAllCancelFocus")
    Call<ResponseBody> saveAllCancelFocus(@Query("type") String type,
                                  @Query("token") String token);

    /**
     * Sends pid and token as a form POST.
     */
    @FormUrlEncoded
    @POST("v2/app/IntentGallery/cancelIntGalCollected")
    Call<ResponseBody> cancelIntGalCollected(@Field("pid") String pid,
                                      @Field("token") String token);

    /**
     * Same four fields as addWorksComment below, against a different path. A null commentId is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("v2/app/IntentGallery/addComment")
    Call<ResponseBody> addComment(@Field("commentId") String commentId,
                                  @Field("pid") String pid,
                                  @Field("content") String content,
                                  @Field("token") String token);

    @FormUrlEncoded
    @POST("v2/app/Comment/addWorksComment")
    Call<ResponseBody> addWorksComment(@Field("commentId") String commentId,
                                       @Field("pid") String pid,
                                       @Field("content") String content,
                                       @Field("token") String token);

    /**
     * id, token and page, in that order, as query values.
     */
    @GET("v2/app/IntentGallery/comment")
    Call<ResponseBody> comment(@Query("id") String id,
                               @Query("token") String token,
                               @Query("page") int page);

    /**
     * type may be null, which omits it from the query. page is always sent.
     */
    @GET("v2/app/Appreciate/index")
    Call<ResponseBody> Appreciateindex(@Query("token") String token,
                                       @Query("type") String type,
                                       @Query("page") int page);

    /**
     * Same token, uid, cid and page shape as getarticleList, against the Release path.
     */
    @GET("v2/comms/Release/homeArticleList")
    Call<ResponseBody> homeArticleList(@Query("token") String token,
                                       @Query("uid") String uid,
                                       @Query("cid") String cid,
                                       @Query("page") int page);

    /**
     * Sends token and type as query values.
     */
    @GET("v2/comms/Release/columnNav")
    Call<ResponseBody> columnNav(@Query("token") String token,
                                 @Query("type") String type);

    /**
     * Sends uid and page to the Recruitment lists path.
     */
    @GET("v2/comms/Recruitment/lists")
    Call<ResponseBody> getzhaopinglists(@Query("uid") String uid,
                             @Query("page") int page);
    @GET("v2/comms/Recruitment/recommends")
    Call<ResponseBody> getrecommends(@Query("uid") String uid);


    /**
     * Takes only the id; no token is sent.
     */
    @GET("v2/comms/Recruitment/details")
    Call<ResponseBody> getRecruitmentDetail(@Query("id") String id);

    /**
     * AliPay below posts to the same path with two extra fields, vip_type and time_long. In this
     * three-field form, those keys are simply absent from the body.
     */
    @POST("v2/pay/AliPay/appPay")
    @FormUrlEncoded
    Call<ResponseBody> appPay(@Field("pid") String pid,
                              @Field("money_id") String money_id,
                              @Field("uid") String uid);

    /**
     * Same five fields as AliPay against a different path. The response comes back raw, and using
     * it is left to the caller.
     */
    @POST("v2/pay/WeChatPay/appPay")
    @FormUrlEncoded
    Call<ResponseBody> WeChatPay(@Field("pid") String pid,
                              @Field("money_id") String money_id,
                              @Field("uid") String uid,
                              @Field("vip_type") String vip_type,
                              @Field("time_long") String time_long);

    @POST("v2/pay/AliPay/appPay")
    @FormUrlEncoded
    Call<ResponseBody> AliPay(@Field("pid") String pid,
                                 @Field("money_id") String money_id,
                                 @Field("uid") String uid,
                                 @Field("vip_type") String vip_type,
                                 @Field("time_long") String time_long);


    /**
     * more and cid are optional. For example, uid "7", more null, cid null and page 1 send
     * ?uid=7&page=1.
     */
    @GET("v2/app/GatewayPerson/getMaterial")
    Call<ResponseBody> getMaterial(@Query("uid") String uid,
                                    @Query("more") String more,
                                    @Query("cid") String cid,
                                    @Query("page") int page);

    /**
     * Same uid, more, cid and page shape as getMaterial, against the getArticles path.
     */
    @GET("v2/app/GatewayPerson/getArticles")
    Call<ResponseBody> getArticles(@Query("uid") String uid,
                                   @Query("more") String more,
                                   @Query("cid") String cid,
                                   @Query("page") int page);

    @GET("v2/app/GatewayPerson/getCateNav")
    Call<ResponseBody> getCateNav(@Query("uid") String uid);

    /**
     * Takes both uid and token, so the query carries both identifiers.
     */
    @GET("v2/app/GatewayPerson/getAuthorInfo")
    Call<ResponseBody> getAuthorInfo(@Query("uid") String uid,
                                     @Query("token") String token);

    /**
     * Same four-parameter shape as getMaterial and getArticles, against the getClasses path.
     */
    @GET("v2/app/GatewayPerson/getClasses")
    Call<ResponseBody> getClasses(@Query("uid") String uid,
                                    @Query("more") String more,
                                    @Query("cid") String cid,
                                    @Query("page") int page);



    /**
     * uid and page only, with no token.
     */
    @GET("v2/app/GatewayPerson/getGalleryList")
    Call<ResponseBody> getGalleryList(@Query("uid") String uid,
                                      @Query("page") int page);

    @GET("v2/app/user/getPersonalInfo")
    Call<ResponseBody> getPersonalInfo(@Query("token") String token);

    @GET("v2/comms/Dynamic/recommend")
    Call<ResponseBody> getrecommend(@Query("uid") String uid);

    @GET("v2/comms/Companys/abouts")
    Call<ResponseBody> getabouts(@Query("uid") String uid);

    @GET("v2/comms/Dynamic/company")

    Call<ResponseBody> getcompanylists(@Query("uid") String uid,
                                    @Query("page") int page);

    /**
     * Twelve String form fields in a fixed order. Retrofit keys each field by its annotation, so a
     * positional mix-up, for example between cicon and blimg, is sent without error.
     */
    @FormUrlEncoded
    @POST("v2/comms/Joins/index")
    Call<ResponseBody> checkindex(@Field("token") String token,
                                @Field("type") String type,
                                @Field("iname") String iname,
                                @Field("inumber") String inumber,
                                @Field("qq") String qq,
                                @Field("email") String email,
                                @Field("cname") String cname,
                                @Field("inid") String inid,
                                @Field("description") String description,
                                @Field("cicon") String cicon,
                                @Field("blimg") String blimg,
                                @Field("hiimg") String hiimg);

    /**
     * A form POST with only the id and no token.
     */
    @FormUrlEncoded
    @POST("v2/app/CloudClassDetail/hitInc")
    Call<ResponseBody> hitInc(@Field("id") String id);

    /**
     * Keyed as author_uid instead of uid.
     */
    @GET("v2/comms/Vip/isOpenVip")
    Call<ResponseBody> getisOpenVip(@Query("author_uid") String author_uid);

    @GET("v2/comms/Navs/homeColumnNavPortal")
    Call<ResponseBody> gethomeColumnNavPortal(@Query("uid") String uid,
                                    @Query("token") String token);

    /**
     * Sends token as well as uid, cid and page. The video and library list methods below omit the
     * token.
     */
    @GET("v2/comms/Column/articleList")
    Call<ResponseBody> getarticleList(@Query("token") String token,
                                      @Query("uid") String uid,
                                      @Query("cid") String cid,
                                      @Query("page") int page);

    /**
     * Sends uid, cid and page with no token.
     */
    @GET("v2/comms/Column/videoList")
    Call<ResponseBody> getvideoList(@Query("uid") String uid,
                                      @Query("cid") String cid,
                                      @Query("page") int page);

    /**
     * Same uid, cid and page shape as getvideoList, against the libraryList path.
     */
    @GET("v2/comms/Column/libraryList")
    Call<ResponseBody> getlibraryList(@Query("uid") String uid,
                                    @Query("cid") String cid,
                                    @Query("page") int page);

    @GET("v2/comms/Navs/mobileIndex")
    Call<ResponseBody> getmobileIndex();

    @GET("v2/comms/Tagss/getWorkTages")
    Call<ResponseBody> getWorkTages(@Query("pid") String pid);

    /**
     * The Java names tags_id and types differ from the wire keys tid and type; only the annotation
     * strings are sent.
     */
    @GET("v2/comms/Tagss/getTagWorks")
    Call<ResponseBody> getTagWorks(@Query("tid") String tags_id,
                                   @Query("type") String types,
                                   @Query("free") String free,
                                   @Query("px") String px,
                                   @Query("page") int page);

    /**
     * Sends token and page to the recentNews path.
     */
    @GET("v2/comms/Concerns/recentNews")
    Call<ResponseBody> getRecentNews(@Query("token") String token,
                                     @Query("page") int page);

    @GET("v2/comms/Release/categoryList")
    Call<ResponseBody> categoryList(@Query("fid") String fid);

    @FormUrlEncoded
    @POST("v2/comms/Release/addArticle")
    Call<ResponseBody> addArticle(@Field("token") String token,
                                  @Field("column") String column,
                                  @Field("fid") String fid,
                                  @Query("tags") String tags,
                                  @Query("title") String title,
                                  @Query("pic") String pic,
                                  @Query("introduce") String introduce,
                                  @Query("zcontent") String zcontent);

    /**
     * Same token, uid and page values as homeArticleList, without cid.
     */
    @GET("v2/comms/Release/homeGalleryList")
    Call<ResponseBody> homeGalleryList(@Query("token") String token,
                                       @Query("uid") String uid,
                                       @Query("page") int page);

    @GET("v2/comms/Vip/getGateAllDetail")
    Call<ResponseBody> getGateAllDetail(@Query("author_uid") String author_uid);

    @GET("v2/comms/Vip/getColumnSelection")
    Call<ResponseBody> getColumnSelection(@Query("author_uid") String author_uid);

    /**
     * Sends token and page to the getMyVipList path.
     */
    @GET("v2/comms/Vip/getMyVipList")
    Call<ResponseBody> getMyVipList(@Query("token") String token,
                                    @Query("page") int page);

    /**
     * Both shareDiscount and receive below send token and works_id as form fields to different
     * Activities paths.
     */
    @POST("v2/comms/Activities/shareDiscount")
    @FormUrlEncoded
    Call<ResponseBody> shareDiscount(@Field("token") String token,
                              @Field("works_id") String works_id);

    @POST("v2/comms/Activities/receive")
    @FormUrlEncoded
    Call<ResponseBody> receive(@Field("token") String token,
                                     @Field("works_id") String works_id);

    /**
     * A list fetch sent as a form POST. page always goes into the body as its decimal string.
     */
    @POST("v2/comms/Activities/timeLimitFreeList")
    @FormUrlEncoded
    Call<ResponseBody> timeLimitFreeList(@Field("type") String type,
                                    @Field("page") int page);

    /**
     * Same type and page form fields as timeLimitFreeList, against a different path.
     */
    @POST("v2/comms/Activities/timeLimitSecKillingList")
    @FormUrlEncoded
    Call<ResponseBody> timeLimitSecKillingList(@Field("type") String type,
                                         @Field("page") int page);

    /**
     * Four String form fields, sent in this order: tel, works_name, user_name, uid.
     */
    @POST("v2/comms/Activities/remindMessage")
    @FormUrlEncoded
    Call<ResponseBody> remindMessage(@Field("tel") String tel,
                                     @Field("works_name") String works_name,
                                     @Field("user_name") String user_name,
                                     @Field("uid") String uid);
}
