/*
 * Retrofit declarations of two form-encoded POST endpoints that return RxJava 1 Observables: one
 * lists all courses and sends only a page size, and one lists the user's group-buy orders and also
 * sends a token header.
 */
package com.welvirex.api;

import com.welvirex.bean.CollageOrderBean;
import com.welvirex.bean.ListenerBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface CourseService {
    @FormUrlEncoded
    @POST("app/course/selectAllCourse")
    Observable<ListenerBean> getAllCourses(@Field("pageSize") String pageSize);


    /**
     * 我的拼团
     */
    @FormUrlEncoded
    @POST("app/gb/my/order")
    Observable<CollageOrderBean> getMyOrders(@Header("token") String token, @Field("pageSize") String pageSize);
}
