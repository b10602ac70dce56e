package ru.jaltatec.sportteacher;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Info extends GeneratedMessageLite<Info, Info.Builder> implements InfoOrBuilder {
    private static final Info DEFAULT_INSTANCE;
    public static final int FIRST_NAME_FIELD_NUMBER = 1;
    private String firstName_ = "";
    public static final int MIDDLE_NAME_FIELD_NUMBER = 2;
    private String middleName_ = "";
    public static final int LAST_NAME_FIELD_NUMBER = 3;
    private String lastName_ = "";
    public static final int USER_ID_FIELD_NUMBER = 4;
    private long userId_;
    public static final int PERSON_ID_FIELD_NUMBER = 5;
    private long personId_;
    public static final int SEX_FIELD_NUMBER = 6;
    private String sex_ = "";
    public static final int CURRENT_CULTURE_CODE_FIELD_NUMBER = 7;
    private String currentCultureCode_ = "";
    public static final int AVATAR_URL_FIELD_NUMBER = 8;
    private String avatarUrl_ = "";
    private static volatile Parser<Info> PARSER;

    private Info() {
    }

    @Override
    public String getFirstName() {
        return this.firstName_;
    }

    @Override
    public ByteString getFirstNameBytes() {
        return ByteString.copyFromUtf8(this.firstName_);
    }

    private void setFirstName(String value) {
        Objects.requireNonNull(value);
        this.firstName_ = value;
    }

    private void clearFirstName() {
        this.firstName_ = getDefaultInstance().getFirstName();
    }

    private void setFirstNameBytes(ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        this.firstName_ = value.toStringUtf8();
    }

    @Override
    public String getMiddleName() {
        return this.middleName_;
    }

    @Override
    public ByteString getMiddleNameBytes() {
        return ByteString.copyFromUtf8(this.middleName_);
    }

    private void setMiddleName(String value) {
        Objects.requireNonNull(value);
        this.middleName_ = value;
    }

    private void clearMiddleName() {
        this.middleName_ = getDefaultInstance().getMiddleName();
    }

    private void setMiddleNameBytes(ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        this.middleName_ = value.toStringUtf8();
    }

    @Override
    public String getLastName() {
        return this.lastName_;
    }

    @Override
    public ByteString getLastNameBytes() {
        return ByteString.copyFromUtf8(this.lastName_);
    }

    private void setLastName(String value) {
        Objects.requireNonNull(value);
        this.lastName_ = value;
    }

    private void clearLastName() {
        this.lastName_ = getDefaultInstance().getLastName();
    }

    private void setLastNameBytes(ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        this.lastName_ = value.toStringUtf8();
    }

    @Override
    public long getUserId() {
        return this.userId_;
    }

    private void setUserId(long value) {
        this.userId_ = value;
    }

    private void clearUserId() {
        this.userId_ = 0L;
    }

    @Override
    public long getPersonId() {
        return this.personId_;
    }

    private void setPersonId(long value) {
        this.personId_ = value;
    }

    private void clearPersonId() {
        this.personId_ = 0L;
    }

    @Override
    public String getSex() {
        return this.sex_;
    }

    @Override
    public ByteString getSexBytes() {
        return ByteString.copyFromUtf8(this.sex_);
    }

    private void setSex(String value) {
        Objects.requireNonNull(value);
        this.sex_ = value;
    }

    private void clearSex() {
        this.sex_ = getDefaultInstance().getSex();
    }

    private void setSexBytes(ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        this.sex_ = value.toStringUtf8();
    }

    @Override
    public String getCurrentCultureCode() {
        return this.currentCultureCode_;
    }

    @Override
    public ByteString getCurrentCultureCodeBytes() {
        return ByteString.copyFromUtf8(this.currentCultureCode_);
    }

    private void setCurrentCultureCode(String value) {
        Objects.requireNonNull(value);
        this.currentCultureCode_ = value;
    }

    private void clearCurrentCultureCode() {
        this.currentCultureCode_ = getDefaultInstance().getCurrentCultureCode();
    }

    private void setCurrentCultureCodeBytes(ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        this.currentCultureCode_ = value.toStringUtf8();
    }

    @Override
    public String getAvatarUrl() {
        return this.avatarUrl_;
    }

    @Override
    public ByteString getAvatarUrlBytes() {
        return ByteString.copyFromUtf8(this.avatarUrl_);
    }

    private void setAvatarUrl(String value) {
        Objects.requireNonNull(value);
        this.avatarUrl_ = value;
    }

    private void clearAvatarUrl() {
        this.avatarUrl_ = getDefaultInstance().getAvatarUrl();
    }

    private void setAvatarUrlBytes(ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        this.avatarUrl_ = value.toStringUtf8();
    }

    public static Info parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Info parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Info parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Info parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Info parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Info parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Info parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Info parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Info parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Info parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Info parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Info parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Info prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Info();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004\u0002\u0005\u0002\u0006Ȉ\u0007Ȉ\bȈ", new Object[]{"firstName_", "middleName_", "lastName_", "userId_", "personId_", "sex_", "currentCultureCode_", "avatarUrl_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Info> parser = PARSER;
                if (parser == null) {
                    synchronized (Info.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Info getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Info> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        Info defaultInstance = new Info();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Info.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Info, Builder> implements InfoOrBuilder {
        private Builder() {
            super(Info.DEFAULT_INSTANCE);
        }

        @Override // ru.jaltatec.sportteacher.InfoOrBuilder
        public String getFirstName() {
            return instance.getFirstName();
        }

        @Override // ru.jaltatec.sportteacher.InfoOrBuilder
        public ByteString getFirstNameBytes() {
            return instance.getFirstNameBytes();
        }

        public Builder setFirstName(String value) {
            copyOnWrite();
            instance.setFirstName(value);
            return this;
        }

        public Builder clearFirstName() {
            copyOnWrite();
            instance.clearFirstName();
            return this;
        }

        public Builder setFirstNameBytes(ByteString value) {
            copyOnWrite();
            instance.setFirstNameBytes(value);
            return this;
        }

        @Override // ru.jaltatec.sportteacher.InfoOrBuilder
        public String getMiddleName() {
            return instance.getMiddleName();
        }

        @Override // ru.jaltatec.sportteacher.InfoOrBuilder
        public ByteString getMiddleNameBytes() {
            return instance.getMiddleNameBytes();
        }

        public Builder setMiddleName(String value) {
            copyOnWrite();
            instance.setMiddleName(value);
            return this;
        }

        public Builder clearMiddleName() {
            copyOnWrite();
            instance.clearMiddleName();
            return this;
        }

        public Builder setMiddleNameBytes(ByteString value) {
            copyOnWrite();
            instance.setMiddleNameBytes(value);
            return this;
        }

        @Override // ru.jaltatec.sportteacher.InfoOrBuilder
        public String getLastName() {
            return instance.getLastName();
        }

        @Override // ru.jaltatec.sportteacher.InfoOrBuilder
        public ByteString getLastNameBytes() {
            return instance.getLastNameBytes();
        }

        public Builder setLastName(String value) {
            copyOnWrite();
            instance.setLastName(value);
            return this;
        }

        public Builder clearLastName() {
            copyOnWrite();
            instance.clearLastName();
            return this;
        }

        public Builder setLastNameBytes(ByteString value) {
            copyOnWrite();
            instance.setLastNameBytes(value);
            return this;
        }

        @Override // ru.jaltatec.sportteacher.InfoOrBuilder
        public long getUserId() {
            return instance.getUserId();
        }

        public Builder setUserId(long value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }

        public Builder clearUserId() {
            copyOnWrite();
            instance.clearUserId();
            return this;
        }

        @Override // ru.jaltatec.sportteacher.InfoOrBuilder
        public long getPersonId() {
            return instance.getPersonId();
        }

        public Builder setPersonId(long value) {
            copyOnWrite();
            instance.setPersonId(value);
            return this;
        }

        public Builder clearPersonId() {
            copyOnWrite();
            instance.clearPersonId();
            return this;
        }

        @Override // ru.jaltatec.sportteacher.InfoOrBuilder
        public String getSex() {
            return instance.getSex();
        }

        @Override // ru.jaltatec.sportteacher.InfoOrBuilder
        public ByteString getSexBytes() {
            return instance.getSexBytes();
        }

        public Builder setSex(String value) {
            copyOnWrite();
            instance.setSex(value);
            return this;
        }

        public Builder clearSex() {
            copyOnWrite();
            instance.clearSex();
            return this;
        }

        public Builder setSexBytes(ByteString value) {
            copyOnWrite();
            instance.setSexBytes(value);
            return this;
        }

        @Override // ru.jaltatec.sportteacher.InfoOrBuilder
        public String getCurrentCultureCode() {
            return instance.getCurrentCultureCode();
        }

        @Override // ru.jaltatec.sportteacher.InfoOrBuilder
        public ByteString getCurrentCultureCodeBytes() {
            return instance.getCurrentCultureCodeBytes();
        }

        public Builder setCurrentCultureCode(String value) {
            copyOnWrite();
            instance.setCurrentCultureCode(value);
            return this;
        }

        public Builder clearCurrentCultureCode() {
            copyOnWrite();
            instance.clearCurrentCultureCode();
            return this;
        }

        public Builder setCurrentCultureCodeBytes(ByteString value) {
            copyOnWrite();
            instance.setCurrentCultureCodeBytes(value);
            return this;
        }

        @Override // ru.jaltatec.sportteacher.InfoOrBuilder
        public String getAvatarUrl() {
            return instance.getAvatarUrl();
        }

        @Override // ru.jaltatec.sportteacher.InfoOrBuilder
        public ByteString getAvatarUrlBytes() {
            return instance.getAvatarUrlBytes();
        }

        public Builder setAvatarUrl(String value) {
            copyOnWrite();
            instance.setAvatarUrl(value);
            return this;
        }

        public Builder clearAvatarUrl() {
            copyOnWrite();
            instance.clearAvatarUrl();
            return this;
        }

        public Builder setAvatarUrlBytes(ByteString value) {
            copyOnWrite();
            instance.setAvatarUrlBytes(value);
            return this;
        }
    }
}
