package c5;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {

    /**
     * Returns the Throwable for a Failure and null for any other value, including a successful
     * null.
     */
    public static final Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static final class Failure implements Serializable {

        public final Throwable exception;

        public Failure(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public final boolean equals(Object obj) {
            // Two failures are equal when their exceptions are equal, which is why hashCode uses
            // the exception's hash.
            return (obj instanceof Result.Failure) && Intrinsics.areEqual(this.exception, ((Result.Failure) obj).exception);
        }

        @Override
        public final int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public final String toString() {
           // Prints, for example, Failure(java.io.IOException: x).
           return android.support.v4.media.c_2.e("Failure(").append(exception).append(')').toString();

        }
    }

}
