/*
 * Static factories that turn call arguments into OkHttp request bodies for the app's server calls.
 * Most methods build a URL-encoded FormBody whose field names are fixed per method and sometimes
 * differ from the parameter names; a few also add fixed constants. Int arguments become text
 * through + "" or String.valueOf. profileImageBody, feedbackBody and questionFeedbackBody instead
 * build multipart forms that attach local files. No method keeps state, so each call returns a new
 * body and calls can come in any order.
 */
package com.welvirex.utils;

import java.io.File;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestBodies {
    /**
     * Besides phone and password, a constant loginType of "1" is sent. FormBody keeps fields in
     * the order they are added, so the encoded form reads phone, password, loginType.
     */
    public static RequestBody loginBody(String phone, String password) {
        return new FormBody.Builder()
                .add("phone", phone)
                .add("password", password)
                .add("loginType", "1")
                .build();
    }

    public static RequestBody openIdBody(String openId) {
        return new FormBody.Builder()
                .add("openId", openId)
                .build();
    }

    public static RequestBody actIdBody(String actId) {
        return new FormBody.Builder()
                .add("actId", actId)
                .build();
    }

    /**
     * The verificationService argument is sent under the field name flag, and pcodeVerifyBody
     * repeats that name.
     */
    public static RequestBody verifyFlagBody(String phone, String verificationService) {
        return new FormBody.Builder()
                .add("phone", phone)
                .add("flag", verificationService)
                .build();
    }

    /**
     * Extends the verifyFlagBody fields with the entered code as pcode and with the sKey value;
     * all four are sent as the given text.
     */
    public static RequestBody pcodeVerifyBody(String phone, String verificationService, String _codeString, String sKey) {
        return new FormBody.Builder()
                .add("phone", phone)
                .add("flag", verificationService)
                .add("pcode", _codeString)
                .add("sKey", sKey)
                .build();
    }

    /**
     * Yields exactly the same single phone field as phoneLookupBody and phoneCheckBody, so the
     * three can be used interchangeably.
     */
    public static RequestBody phoneBody(String phone) {
        return new FormBody.Builder()
                .add("phone", phone)
                .build();
    }

    public static RequestBody phoneLookupBody(String phone) {
        return new FormBody.Builder()
                .add("phone", phone)
                .build();
    }

    /**
     * Sends productId as given text, while the registration forms fix it at "1".
     */
    public static RequestBody productIdBody(String productId) {
        return new FormBody.Builder()
                .add("productId", productId)
                .build();
    }

    /**
     * Plain three-field registration. registerWithInviteBody sends the same fields plus invitecode
     * and fixed productId and registerType values.
     */
    public static RequestBody registerBody(String phone, String checkCode, String password) {
        return new FormBody.Builder()
                .add("phone", phone)
                .add("checkCode", checkCode)
                .add("password", password)
                .build();
    }

    /**
     * Alongside the caller's values, productId and registerType are fixed at "1", and invitedCode
     * is sent as invitecode, as in registerWithInviteBody.
     */
    public static RequestBody fullRegisterBody(String phone, String checkCode, String password, String nickname, String invitedCode) {
        return new FormBody.Builder()
                .add("phone", phone)
                .add("checkCode", checkCode)
                .add("password", password)
                .add("actId", nickname)
                .add("productId", "1")
                .add("invitecode", invitedCode)
                .add("registerType", "1")
                .build();
    }

    /**
     * Pairs a phone and its checkCode with a record id passed as text.
     */
    public static RequestBody checkCodeIdBody(String phone, String checkCode, String id) {
        return new FormBody.Builder()
                .add("phone", phone)
                .add("checkCode", checkCode)
                .add("id", id)
                .build();
    }

    /**
     * The wzid argument goes out as openId and headUrl as icon, next to the usual phone, checkCode
     * and password fields.
     */
    public static RequestBody thirdPartyRegisterBody(String phone, String checkCode, String password, String nicknameStr, String wzid, String headUrl) {
        return new FormBody.Builder()
                .add("phone", phone)
                .add("checkCode", checkCode)
                .add("password", password)
                .add("nickName", nicknameStr)
                .add("openId", wzid)
                .add("icon", headUrl)
                .build();
    }

    /**
     * The code is sent as validateCode here rather than checkCode; wxid goes as openId and action
     * as icon, and no password field is included.
     */
    public static RequestBody bindThirdPartyBody(String phone, String checkCode, String nickNameStr, String wxid, String action) {
        return new FormBody.Builder()
                .add("phone", phone)
                .add("nickName", nickNameStr)
                .add("openId", wxid)
                .add("icon", action)
                .add("validateCode", checkCode)
                .build();
    }

    /**
     * Uses the all-lowercase field name nickname, whereas the third-party and address forms use
     * nickName.
     */
    public static RequestBody nicknameBody(String nickname) {
        return new FormBody.Builder()
                .add("nickname", nickname)
                .build();
    }

    /**
     * refereeCode is sent as invitecode, and productId and registerType are both fixed at "1".
     */
    public static RequestBody registerWithInviteBody(String phone, String checkCode, String password, String refereeCode) {
        return new FormBody.Builder()
                .add("phone", phone)
                .add("checkCode", checkCode)
                .add("password", password)
                .add("invitecode", refereeCode)
                .add("productId", "1")
                .add("registerType", "1")
                .build();
    }

    public static RequestBody phoneCheckBody(String phone) {
        return new FormBody.Builder()
                .add("phone", phone)
                .build();
    }

    /**
     * Sends only the invite code, under the same invitecode name the registration forms use.
     */
    public static RequestBody inviteCodeBody(String refereeCode) {
        return new FormBody.Builder()
                .add("invitecode", refereeCode)
                .build();
    }

    /**
     * newPassword goes as password and newPasswordConfirm as rePassword; the two are not compared
     * here.
     */
    public static RequestBody resetPasswordBody(String phone, String checkCode, String newPassword, String newPasswordConfirm) {
        return new FormBody.Builder()
                .add("phone", phone)
                .add("checkCode", checkCode)
                .add("password", newPassword)
                .add("rePassword", newPasswordConfirm)
                .build();
    }

    /**
     * Takes no input: pageNum is always the constant "4".
     */
    public static RequestBody defaultPageBody() {
        return new FormBody.Builder()
                .add("pageNum", "4")
                .build();
    }

    public static RequestBody keywordBody(String keyword) {
        return new FormBody.Builder()
                .add("keyword", keyword)
                .build();
    }

    /**
     * type and pageSize are ints turned into text by concatenation. For example, type 2 and
     * pageSize 10 give type=2 and pageSize=10 after the keyword.
     */
    public static RequestBody keywordSearchBody(String keyword, int type, int pageSize) {
        return new FormBody.Builder()
                .add("keyword", keyword)
                .add("type", type + "")
                .add("pageSize", pageSize + "")
                .build();
    }

    /**
     * A FormBody with no fields, so its encoded content is empty.
     */
    public static RequestBody emptyBody() {
        return new FormBody.Builder().build();
    }

    /**
     * String.valueOf gives the same text as the + "" form used by idQueryBody and idParamBody. For
     * example, 42 becomes "42" and -1 becomes "-1".
     */
    public static RequestBody idBody(int id) {
        return new FormBody.Builder()
                .add("id", String.valueOf(id))
                .build();
    }

    /**
     * categoryId is sent as cid, and mode, already text, is sent as type.
     */
    public static RequestBody categoryTypeBody(int categoryId, String mode) {
        return new FormBody.Builder()
                .add("cid", String.valueOf(categoryId))
                .add("type", mode)
                .build();
    }

    /**
     * Same single pageSize field as pageSizeQueryBody.
     */
    public static RequestBody pageSizeBody(int pageSize) {
        return new FormBody.Builder()
                .add("pageSize", pageSize + "")
                .build();
    }

    public static RequestBody pageSizeQueryBody(int pageSize) {
        return new FormBody.Builder()
                .add("pageSize", pageSize + "")
                .build();
    }

    /**
     * keywordId goes as sbt and subjectId as subject, after pageSize.
     */
    public static RequestBody sbtSubjectPageBody(int pageSize, int keywordId, int subjectId) {
        return new FormBody.Builder()
                .add("pageSize", pageSize + "")
                .add("sbt", keywordId + "")
                .add("subject", subjectId + "")
                .build();
    }

    /**
     * areaId goes as area and subjectId as sbt, after pageSize.
     */
    public static RequestBody areaPageBody(int pageSize, int areaId, int subjectId) {
        return new FormBody.Builder()
                .add("pageSize", pageSize + "")
                .add("area", areaId + "")
                .add("sbt", subjectId + "")
                .build();
    }

    public static RequestBody idQueryBody(int uuid) {
        return new FormBody.Builder()
                .add("id", uuid + "")
                .build();
    }

    /**
     * Produces the same fields in the same order as entityTypeBody: type, then uuid under the name
     * entityId.
     */
    public static RequestBody typeEntityBody(int type, int uuid) {
        return new FormBody.Builder()
                .add("type", type + "")
                .add("entityId", uuid + "")
                .build();
    }

    public static RequestBody entityTypeBody(int type, int uuid) {
        return new FormBody.Builder()
                .add("type", type + "")
                .add("entityId", uuid + "")
                .build();
    }

    public static RequestBody typeUuidPageBody(int pageSize, int uuid, int type) {
        return new FormBody.Builder()
                .add("pageSize", pageSize + "")
                .add("type", uuid + "")
                .add("uuid", type + "")
                .build();
    }

    /**
     * Passes the three values to LogUtils.log under a comment tag before building the form;
     * starCommentBody does no such logging.
     */
    public static RequestBody commentBody(int type, String content, int uuid) {
        LogUtils.log("comment  ", "type=" + type + ",content=" + content + ",uuid=" + uuid);
        return new FormBody.Builder()
                .add("type", type + "")
                .add("content", content)
                .add("uuid", uuid + "")
                .build();
    }

    /**
     * Same three fields as commentBody plus star; for example, starCount 4 adds star=4.
     */
    public static RequestBody starCommentBody(int type, String content, int uuid, int starCount) {
        return new FormBody.Builder()
                .add("type", type + "")
                .add("content", content)
                .add("uuid", uuid + "")
                .add("star", starCount + "")
                .build();
    }

    /**
     * The String uuid goes out verbatim, while the int entityId is sent as text.
     */
    public static RequestBody uuidEntityBody(String uuid, int type, int entityId) {
        return new FormBody.Builder()
                .add("uuid", uuid)
                .add("type", type + "")
                .add("entityId", entityId + "")
                .build();
    }

    public static RequestBody priceRangeBody(int pageSize, int subjectId, String sbt, int range) {
        return new FormBody.Builder()
                .add("pageSize", pageSize + "")
                .add("sbt", subjectId + "")
                .add("subject", sbt)
                .add("priceRange", range + "")
                .build();
    }

    /**
     * sort is sent as courseType, while subject, priceRange and sbt are passed through as text.
     */
    public static RequestBody courseFilterBody(int pageSize, int area, String subject, String priceRange, String sbt, int sort) {
        return new FormBody.Builder()
                .add("pageSize", pageSize + "")
                .add("sbt", sbt)
                .add("subject", subject)
                .add("priceRange", priceRange)
                .add("courseType", sort + "")
                .build();
    }

    /**
     * Builds a single file part named profile with a fixed upload filename. RequestBody.create
     * over a File reads the file when the body is written, so path must still point to the file
     * when the request is sent.
     */
    public static RequestBody profileImageBody(String path) {
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("profile", "lwgk.jpg", RequestBody.create(MediaType.parse("image/png"), new File(path)))
                .build();
        return requestBody;
    }

    /**
     * code is sent under the name checkCode, matching the registration forms.
     */
    public static RequestBody checkCodeBody(String phone, String code) {
        return new FormBody.Builder()
                .add("phone", phone)
                .add("checkCode", code)
                .build();
    }

    /**
     * The pwd argument is sent as password, newPwd as pwd and repeatedNewPwd as rePwd; their agreement is
     * not checked here.
     */
    public static RequestBody changePasswordBody(String pwd, String newPwd, String repeatedNewPwd) {
        return new FormBody.Builder()
                .add("password", pwd)
                .add("pwd", newPwd)
                .add("rePwd", repeatedNewPwd)
                .build();
    }

    /**
     * name is sent as nickName and county as area. updateAddressBody sends the same six fields and
     * appends id.
     */
    public static RequestBody saveAddressBody(String name, String phone, String province, String city, String county, String address) {
        return new FormBody.Builder()
                .add("nickName", name)
                .add("phone", phone)
                .add("province", province)
                .add("city", city)
                .add("area", county)
                .add("address", address)
                .build();
    }

    /**
     * id is already a String, so id + "" changes nothing, except that a null id is sent as the
     * text "null".
     */
    public static RequestBody updateAddressBody(String name, String phone, String province, String city, String county, String address, String id) {
        return new FormBody.Builder()
                .add("nickName", name)
                .add("phone", phone)
                .add("province", province)
                .add("city", city)
                .add("area", county)
                .add("address", address)
                .add("id", id + "")
                .build();
    }

    public static RequestBody idParamBody(int id) {
        return new FormBody.Builder()
                .add("id", id + "")
                .build();
    }

    /**
     * Text parts feedback and phone come first, then one backfiles part per path in list order. A
     * null or empty list sends only the two text parts.
     */
    public static RequestBody feedbackBody(String content, String phone, List<String> paths) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("feedback", content);
        builder.addFormDataPart("phone", phone);
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                // Each filename comes from the current time in milliseconds, so files added within
                // the same millisecond get the same name.
                builder.addFormDataPart("backfiles", "Lwgk" + System.currentTimeMillis() + ".jpg", RequestBody.create(MediaType.parse("image/png"), new File(paths.get(i))));//添加图片文件
            }
        }
        return builder.build();
    }

    /**
     * Same layout as feedbackBody, with questionId in place of phone.
     */
    public static RequestBody questionFeedbackBody(String content, String questionId, List<String> paths) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("feedback", content);
        builder.addFormDataPart("questionId", questionId);
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                builder.addFormDataPart("backfiles", "Lwgk" + System.currentTimeMillis() + ".jpg", RequestBody.create(MediaType.parse("image/png"), new File(paths.get(i))));//添加图片文件
            }
        }
        return builder.build();
    }

    /**
     * page is sent as type and orderId as externalno.
     */
    public static RequestBody courseOrderBody(String courseId, String page, String orderId) {
        return new FormBody.Builder().add("courseId", courseId)
                .add("type", page)
                .add("externalno", orderId)
                .build();
    }

    public static RequestBody courseIdBody(String courseId) {
        return new FormBody.Builder().add("courseId", courseId).build();
    }

    /**
     * Share info of one course: contentType goes as type; -1 values are sent as "-1".
     */
    public static RequestBody courseShareBody(int courseId, int contentType) {
        return new FormBody.Builder().add("courseId", courseId + "")
                .add("type", contentType + "")
                .build();
    }

    /**
     * uuid is sent unchanged under the name id.
     */
    public static RequestBody idStringBody(String uuid) {
        return new FormBody.Builder().add("id", uuid).build();
    }

    /**
     * Field names differ from the parameters: id goes as externalno, addressId as addressNo,
     * couponId as userVoucherId, sexConfirmed as isSingle, payNow as isdeposit, ticketCount as
     * payType and payMethod as type. couponId + "" turns a null coupon into the text "null".
     */
    public static RequestBody orderSubmitBody(int id, int courseId, String addressId, String couponId, String username,
                                              int sex, int sexConfirmed, int payNow, int ticketCount, int payMethod) {
        return new FormBody.Builder().add("externalno", id + "")
                .add("courseId", courseId + "")
                .add("addressNo", addressId)
                .add("userVoucherId", couponId + "")
                .add("username", username)
                .add("sex", sex + "")
                .add("isSingle", sexConfirmed + "")
                .add("isdeposit", payNow + "")
                .add("payType", ticketCount + "")
                .add("type", String.valueOf(payMethod))
                .build();
    }

    /**
     * Same fields as orderSubmitBody without courseId, with goodsJson appended as goodsname.
     */
    public static RequestBody orderSubmitWithGoodsBody(int id, String addressId, String couponId, String username,
                                                       int sex, int sexConfirmed, int payNow, int ticketCount, int payMethod, String goodsJson) {
        return new FormBody.Builder().add("externalno", id + "")
                .add("addressNo", addressId)
                .add("userVoucherId", couponId + "")
                .add("username", username)
                .add("sex", sex + "")
                .add("isSingle", sexConfirmed + "")
                .add("isdeposit", payNow + "")
                .add("payType", ticketCount + "")
                .add("type", String.valueOf(payMethod))
                .add("goodsname", goodsJson)
                .build();
    }

    /**
     * orderId is sent under the name orderNumber.
     */
    public static RequestBody orderNumberBody(String orderId) {
        return new FormBody.Builder().add("orderNumber", orderId).build();
    }

    /**
     * Like idStringBody, except that id + "" sends a null id as the text "null".
     */
    public static RequestBody idTextBody(String id) {
        return new FormBody.Builder()
                .add("id", id + "")
                .build();
    }

    public static RequestBody pageSizeOnlyBody(int pageSize, int unused) {
        return new FormBody.Builder()
                .add("pageSize", pageSize + "")
                .build();
    }

    /**
     * title goes as name, condition as tipTime, amount as rate and types as dnames.
     */
    public static RequestBody tipRuleBody(String title, String condition, String amount, String types) {
        return new FormBody.Builder().add("name", title)
                .add("tipTime", condition)
                .add("rate", amount)
                .add("dnames", types)
                .build();
    }

    /**
     * Puts id first, then sends types as dids and dimensions as dnames, so types lands in a
     * different field than in tipRuleBody.
     */
    public static RequestBody updateTipRuleBody(int id, String title, String condition, String amount, String types, String dimensions) {
        return new FormBody.Builder().add("id", id + "")
                .add("name", title)
                .add("tipTime", condition)
                .add("rate", amount)
                .add("dids", types)
                .add("dnames", dimensions)
                .build();
    }

    /**
     * toggled is sent as flag; for example, id 3 and toggled 1 encode as id=3&flag=1.
     */
    public static RequestBody idFlagBody(int id, int toggled) {
        return new FormBody.Builder().add("id", id + "")
                .add("flag", toggled + "")
                .build();
    }

    /**
     * uuid is sent as id, and status + "" turns a null status into "null".
     */
    public static RequestBody statusBody(int uuid, String status) {
        return new FormBody.Builder().add("id", uuid + "")
                .add("status", status + "")
                .build();
    }

    /**
     * index goes as pageIndex; for example, index 2 and pageSize 20 encode as
     * pageIndex=2&pageSize=20.
     */
    public static RequestBody pagingBody(int index, int pageSize) {
        return new FormBody.Builder()
                .add("pageIndex", index + "")
                .add("pageSize", pageSize + "")
                .build();
    }

    /**
     * startDate is sent under the name all, after pageIndex and pageSize.
     */
    public static RequestBody allPagingBody(int pageNum, int pageSize, String startDate) {
        return new FormBody.Builder()
                .add("pageIndex", pageNum + "")
                .add("pageSize", pageSize + "")
                .add("all", startDate + "")
                .build();
    }

    /**
     * addressId is sent as addressNo, the same name the order forms use.
     */
    public static RequestBody goodsAddressBody(String goodsId, String addressId) {
        return new FormBody.Builder()
                .add("goodsId", goodsId + "")
                .add("addressNo", addressId + "")
                .build();
    }

    public static RequestBody idAddressBody(String id, String defaultAddressId) {
        return new FormBody.Builder()
                .add("id", id + "")
                .add("addressNo", defaultAddressId + "")
                .build();
    }

    /**
     * posId and areaId are fixed at "0", so only the classification id varies.
     */
    public static RequestBody mockPositionBody(String classificationId) {
        return new FormBody.Builder().add("mockId", classificationId + "")
                .add("posId", "0")
                .add("areaId", "0")
                .build();
    }

    public static RequestBody mockIdBody(String paperId) {
        return new FormBody.Builder().add("mockId", paperId).build();
    }

    /**
     * Sends a real areaId with the mock id, and no posId field at all.
     */
    public static RequestBody mockAreaBody(String classificationId, String regionId) {
        return new FormBody.Builder().add("mockId", classificationId + "")
                .add("areaId", regionId + "")
                .build();
    }

    /**
     * Adds posId, and gateId sent as gk, to the mockAreaBody fields.
     */
    public static RequestBody mockPositionGateBody(String classificationId, String regionId, String positionId, String gateId) {
        return new FormBody.Builder().add("mockId", classificationId + "")
                .add("areaId", regionId + "")
                .add("posId", positionId + "")
                .add("gk", gateId + "")
                .build();
    }

    /**
     * Takes boxed Integers, so a null uuid or qaTypeId is sent as the text "null" through
     * concatenation.
     */
    public static RequestBody idTypeBody(Integer uuid, Integer qaTypeId) {
        return new FormBody.Builder().add("id", uuid + "")
                .add("type", qaTypeId + "")
                .build();
    }
}
