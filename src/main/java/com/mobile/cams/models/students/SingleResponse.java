package com.mobile.cams.models.students;

/**
 * The plain server reply {"error": ..., "message": ...}. It is the error/message part of
 * ValidateResponse, which StudentLogin already uses for the same reply, so it reuses that mapping;
 * autoid and stuid simply stay null.
 */
public class SingleResponse extends ValidateResponse {

    /**
     * The message, because some screens toast the whole reply.
     */
    @Override
    public String toString() {
        return String.valueOf(getMessage());
    }
}
