/*
 * The areas of the API stand-in server, one class per part of the app.
 */
package com.welvirex.server;

final class Areas {

    static final ApiServer.Area[] ALL = {
            new StartArea(),
            new AccountArea(),
            new CourseArea(),
            new PracticeArea(),
            new ShenlunArea(),
            new MockArea(),
            new ContentArea(),
            new TeacherArea(),
            new OrderArea(),
    };

    private Areas() {
    }
}
