/*
 * Only a nesting of empty static classes (DataBean, NodesBeanX, NodesBean, ChildrenBean and
 * TeacherBean) with no fields or methods.
 */
package com.welvirex.bean;

public class LiveDetailsModel {

    public static class DataBean {

        public static class NodesBeanX {

            public static class NodesBean {

                public static class ChildrenBean {
                }
            }
        }

        public static class TeacherBean {
        }
    }
}
