/*
 * Read-only accessors shared by Info and its Builder, so code can read the same fields from
 * either; every string field also has a UTF-8 ByteString getter.
 */
package ru.jaltatec.sportteacher;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface InfoOrBuilder extends MessageLiteOrBuilder {
    String getAvatarUrl();

    ByteString getAvatarUrlBytes();

    String getCurrentCultureCode();

    ByteString getCurrentCultureCodeBytes();

    String getFirstName();

    ByteString getFirstNameBytes();

    String getLastName();

    ByteString getLastNameBytes();

    String getMiddleName();

    ByteString getMiddleNameBytes();

    /**
     * Reads 0 when unset or cleared.
     */
    long getPersonId();

    String getSex();

    ByteString getSexBytes();

    long getUserId();
}
