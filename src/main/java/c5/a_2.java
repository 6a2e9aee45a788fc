package c5;

/**
 * Unchecked exception; the three constructors mirror RuntimeException's own.
 */
public class a_2  extends RuntimeException {

    public a_2(String message) {
        super(message);
    }

    public a_2() {
        super();
    }


    public a_2(String message, Throwable cause) {
        super(message, cause);
    }

}
