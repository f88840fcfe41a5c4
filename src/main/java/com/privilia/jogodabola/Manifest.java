package com.privilia.jogodabola;

/* Automatically generated file. DO NOT MODIFY */
public final class Manifest {

    public static final class permission {
        /**
         * This class is generated, so edits here are lost when it is regenerated.
         */
        public static final String C2D_MESSAGE="com.privilia.jogodabola.permission.C2D_MESSAGE";
    }
}
