package com.solvaNix.GarreLor;

public final class Manifest {
    public static final class permission {
        /**
         * Permission names are matched as plain strings, so this must equal the declared name
         * exactly.
         */
        public static final String C2D_MESSAGE="com.solvaNix.GarreLor.permission.C2D_MESSAGE";
    }
}
