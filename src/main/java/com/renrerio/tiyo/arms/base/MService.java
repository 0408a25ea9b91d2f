/*
 * Retrofit interface for the app's server API. Each method maps to one POST endpoint given as a
 * relative path under tiyo/, grouped by area such as user, encounter, circle, public, search and
 * message. Every method except uploadFile sends a form-encoded body built from a String map, which
 * Retrofit URL-encodes; it rejects a null map, key or value. The result is an RxJava Observable of
 * BaseDTO, typed where the endpoint returns data.
 */
package com.renrerio.tiyo.arms.base;

import com.renrerio.tiyo.dto.BaseDTO;
import com.renrerio.tiyo.dto.CommentsDTO;
import com.renrerio.tiyo.dto.GetDynamicDTO;
import com.renrerio.tiyo.dto.GetEncounterList;
import com.renrerio.tiyo.dto.GetGameDTO;
import com.renrerio.tiyo.dto.GetGameRankDTO;
import com.renrerio.tiyo.dto.GetSpouseDTO;
import com.renrerio.tiyo.dto.GetUnreadListDTO;
import com.renrerio.tiyo.dto.GetUnreadNumDTO;
import com.renrerio.tiyo.dto.GetUserDTO;
import com.renrerio.tiyo.dto.HuoDongDTO;
import com.renrerio.tiyo.dto.LoginDTO;
import com.renrerio.tiyo.dto.RefImUserSignDTO;
import com.renrerio.tiyo.dto.SearchThirdPartyStateDTO;
import com.renrerio.tiyo.dto.UploadFileDTO;
import com.renrerio.tiyo.dto.UserChatDTO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MService {

    /**
     * The like pair sits under the encounter area, and BaseContract's two-argument addLikes and
     * one-argument delLikes each reduce to a single field map here.
     */
    @FormUrlEncoded
    @POST("tiyo/api-encounter/addLikes.action")
    Observable<BaseDTO> addLikes(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("tiyo/api-encounter/delLikes.action")
    Observable<BaseDTO> delLikes(@FieldMap Map<String, String> map);

    @Multipart
    @POST("tiyo/api-public/uploadFile.action")
    Observable<BaseDTO<List<UploadFileDTO>>> uploadFile(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("tiyo/api-user/bindPushToken.action")
    Observable<BaseDTO> bindPushToken(@FieldMap Map<String, String> map);

    /**
     * location and refImUserSign take a field map although BaseContract.Model's versions take no
     * arguments, so any fields must be filled in inside the model implementation.
     */
    @FormUrlEncoded
    @POST("tiyo/api-user/location.action")
    Observable<BaseDTO> location(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-user/refImUserSign.action")
    Observable<BaseDTO<RefImUserSignDTO>> refImUserSign(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-encounter/getUser.action")
    Observable<BaseDTO<GetUserDTO>> getUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-public/getSendCode.action")
    Observable<BaseDTO> getSendCode(@FieldMap Map<String, String> map);

    /**
     * login, register, thirdPartyBindInfo and thirdPartyLogin all answer with LoginDTO, so the
     * same response handling fits each of them.
     */
    @FormUrlEncoded
    @POST("tiyo/api-user/login.action")
    Observable<BaseDTO<LoginDTO>> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-user/register.action")
    Observable<BaseDTO<LoginDTO>> register(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-user/loginOut.action")
    Observable<BaseDTO> loginOut(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-user/retrievePass.action")
    Observable<BaseDTO> retrievePass(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-user/checkUserNickName.action")
    Observable<BaseDTO>checkUserNickName(@FieldMap Map<String,String> map );

    @FormUrlEncoded
    @POST("tiyo/api-user/changePass.action")
    Observable<BaseDTO> changePass(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-user/thirdPartyBindInfo.action")
    Observable<BaseDTO<LoginDTO>>thirdPartyBindInfo(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("tiyo/api-user/thirdPartyLogin.action")
    Observable<BaseDTO<LoginDTO>> thirdPartyLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-user/changeUser.action")
    Observable<BaseDTO> changeUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-user/unbindThirdPartyInfo.action")
    Observable<BaseDTO> unbindThirdPartyInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-user/completeLoginBindThirdParty.action")
    Observable<BaseDTO> completeLoginBindThirdParty(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-user/searchThirdPartyState.action")
    Observable<BaseDTO<SearchThirdPartyStateDTO>> searchThirdPartyState(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-circle/releaseDynamic.action")
    Observable<BaseDTO> releaseDynamic(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-circle/delDynamic.action")
    Observable<BaseDTO> delDynamic(@FieldMap Map<String, String> map);

    /**
     * This getUserList hits the search area, while getLike below posts to the message area's
     * getUserList; both yield lists of GetUserDTO.
     */
    @FormUrlEncoded
    @POST("tiyo/api-search/getUserList.action")
    Observable<BaseDTO<List<GetUserDTO>>> getUserList(@FieldMap Map<String, String> map);

    /**
     * Unlike the list fetches around it, getEncounterList and getUnreadNum return one wrapper
     * object rather than a list.
     */
    @FormUrlEncoded
    @POST("tiyo/api-encounter/getEncounterList.action")
    Observable<BaseDTO<GetEncounterList>>getEncounterList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-message/getUnreadList.action")
    Observable<BaseDTO<List<GetUnreadListDTO>>> getUnreadList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-message/getUnreadNum.action")
    Observable<BaseDTO<GetUnreadNumDTO>> getUnreadNum(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-public/getGame.action")
    Observable<BaseDTO<List<GetGameDTO>>>getGame(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-public/getGameRank.action")
    Observable<BaseDTO<List<GetGameRankDTO>>> getGameRank(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-message/getUserList.action")
    Observable<BaseDTO<List<GetUserDTO>>> getLike(@FieldMap Map<String, String> map);


    /**
     * delBlack is under the user area while addBlack is under encounter, so the two blacklist
     * calls use different path prefixes.
     */
    @FormUrlEncoded
    @POST("tiyo/api-user/delBlack.action")
    Observable<BaseDTO> delBlack(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-encounter/addBlack.action")
    Observable<BaseDTO> addBlack(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-user/addSpouse.action")
    Observable<BaseDTO> addSpouse(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-encounter/report.action")
    Observable<BaseDTO> report(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-user/getSpouse.action")
    Observable<BaseDTO<GetSpouseDTO>> getSpouse(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-circle/getUserDynamic.action")
    Observable<BaseDTO<List<GetDynamicDTO>>>  getUserDynamic(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-user/appeal.action")
    Observable<BaseDTO> appeal(@FieldMap Map<String, String> map);

    /**
     * getUser and getUserDetails both answer with GetUserDTO but come from different areas,
     * encounter versus user.
     */
    @FormUrlEncoded
    @POST("tiyo/api-user/getUserDetails.action")
    Observable<BaseDTO<GetUserDTO>> getUserDetails(@FieldMap Map<String, String> map);

    /**
     * getActivity returns a list of HuoDongDTO, while getActivityDetails just below returns a
     * single one.
     */
    @FormUrlEncoded
    @POST("tiyo/api-circle/getActivity.action")
    Observable<BaseDTO<List<HuoDongDTO>>> getActivity(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-circle/getActivityDetails.action")
    Observable<BaseDTO<HuoDongDTO>> getActivityDetails(@FieldMap Map<String, String> map);

    /**
     * This getDynamic is the circle area's endpoint; getMyDynamic posts to a same-named file under
     * the user area, and both return GetDynamicDTO lists.
     */
    @FormUrlEncoded
    @POST("tiyo/api-circle/getDynamic.action")
    Observable<BaseDTO<List<GetDynamicDTO>>> getDynamic(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-circle/praise.action")
    Observable<BaseDTO> praise(@FieldMap Map<String, String> map);

    /**
     * Unlike praise, which returns a bare BaseDTO, comment answers with a CommentsDTO payload.
     */
    @FormUrlEncoded
    @POST("tiyo/api-circle/comment.action")
    Observable<BaseDTO<CommentsDTO>> comment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-user/getDynamic.action")
    Observable<BaseDTO<List<GetDynamicDTO>>> getMyDynamic(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("tiyo/api-circle/getDynamicById.action")
    Observable<BaseDTO<GetDynamicDTO>> getDynamicById(@FieldMap Map<String, String> map);

    /**
     * The only endpoint that returns UserChatDTO, delivered as a list.
     */
    @FormUrlEncoded
    @POST("tiyo/api-user/getUserChat.action")
    Observable<BaseDTO<List<UserChatDTO>>> getUserChat(@FieldMap Map<String, String> map);

}
