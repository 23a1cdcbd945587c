/*
 * Implements both ends of a Thrift-encoded remote media player service with nineteen operations.
 * Each operation has an argument struct and a result struct that read and write themselves field
 * by field, and the MediaPlayer interface lists the operations. A client call increments its
 * sequence id, writes a CALL message wrapping the argument struct, flushes, and then blocks
 * reading the reply. It turns an EXCEPTION message, a mismatched id, a returned MediaException or
 * an empty result into a thrown error. The processor reads one message, picks a branch by method
 * name, decodes the arguments, calls the handler and answers with a REPLY that echoes the
 * request's sequence id. Both sides depend on the structs agreeing on ids: result structs put the
 * return value at id 0 and the MediaException, named ue, at id 1.
 */
package com.amazon.whisperlink.media.rpc;

import com.amazon.whisperlink.service.StatusCallback;

import java.io.Serializable;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TTransport;

/**
 * Holds no state of its own. It only groups the nested structs, the interface, the client and the
 * processor, so both ends of a connection share one set of struct names, field ids and message
 * names.
 */
public class MediaPlayerRpc {

    /**
     * Result of getMediaInfo. At most one of mediaInfo (id 0) and error (id 1) goes on the wire.
     * write prefers mediaInfo, so when both are set the error is dropped.
     */
    public static final class GetMediaInfoResult implements Serializable {

        /**
         * Only the id and type are checked when reading; the
         * name string is not.
         */
        private static final TField successField
            = new TField("success", TType.STRUCT, (short) 0);
        /**
         * Id 1 carries the MediaException. Every result struct in this class that can report an
         * error reuses this id and the name ue.
         */
        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        /**
         * Null means no success value. The client returns a non-null value before it looks at
         * error.
         */
        public MediaInfo mediaInfo;
        /**
         * Filled by the processor when the handler throws MediaException; the client rethrows it
         * as is.
         */
        public MediaException error;


        public GetMediaInfoResult() {
        }


        /**
         * Stores both references as given. If both are non-null, write sends only mediaInfo.
         */
        public GetMediaInfoResult(MediaInfo mediaInfo, MediaException error) {
            this.mediaInfo = mediaInfo;
            this.error = error;
        }


        /**
         * Consumes one struct from iprot. mediaInfo is filled from id 0 and error from id 1, but
         * only when the wire type is STRUCT. Any other id, or a known id with the wrong type, is
         * skipped whole so the stream stays aligned for the next field. Fields absent from the
         * input keep whatever value the instance already held, which is null for a fresh one.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                // STOP is the end-of-struct marker that writeFieldStop produces. The loop
                // only ends there or on an exception from the protocol.
                if (field.type == TType.STOP) {
                    break;
                }
                // Dispatch uses the numeric id only; the name in the incoming field header plays
                // no part.
                switch (field.id) {
                    case 0:
                        if (field.type == TType.STRUCT) {
                            // A fresh MediaInfo is built for each occurrence, so a repeated id 0
                            // replaces the earlier value instead of merging into it.
                            this.mediaInfo = new MediaInfo();
                            this.mediaInfo.read(iprot);
                        } else {
                            // TProtocolUtil.skip reads past the whole encoded value of the given
                            // type, including nested structs, so the next readFieldBegin starts at
                            // a field boundary.
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                // Must pair with every readFieldBegin that did not return STOP, whether the value
                // was read or skipped; otherwise the protocol's nesting state would drift.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * Writes a struct named getMediaInfo_result with at most one field. If mediaInfo is set,
         * the error is not written even when it is non-null. If both are null, only the stop
         * marker goes out, and the client reports that as MISSING_RESULT.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getMediaInfo_result"));
            if (this.mediaInfo != null) {
                oprot.writeFieldBegin(successField);
                this.mediaInfo.write(oprot);
                oprot.writeFieldEnd();
            } else if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            // Written on every path, so even a result with no fields decodes as a complete struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * getMediaInfo takes no parameters, so this struct has no fields. read still walks the input
     * and skips anything present, and write emits only the stop marker.
     */
    public static final class GetMediaInfoArgs implements Serializable {


        public GetMediaInfoArgs() {
        }


        /**
         * The switch has only a default arm, so every incoming field is skipped. A sender may
         * include fields this struct does not define without breaking decoding.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * The struct name is written, but with no fields only the stop marker follows it.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getMediaInfo_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Result of sendCommand, which returns nothing. The only field is the optional MediaException
     * at id 1, so an empty struct means success.
     */
    public static final class SendCommandResult implements Serializable {

        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        public MediaException error;


        public SendCommandResult() {
        }


        public SendCommandResult(MediaException error) {
            this.error = error;
        }


        /**
         * Follows the same loop as the other result readers. Id 0 has no case here and would be
         * skipped as unknown.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * Writes the error only when it is non-null. Otherwise the struct holds just the stop
         * marker, which the client reads as success.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("sendCommand_result"));
            if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * A null command is omitted on write, and the reader then leaves command
     * null.
     */
    public static final class SendCommandArgs implements Serializable {

        /**
         * The command travels as a STRING at id 1 and is not interpreted by anything in this
         * class.
         */
        private static final TField commandField
            = new TField("command", TType.STRING, (short) 1);
        public String command;


        public SendCommandArgs() {
        }


        public SendCommandArgs(String command) {
            this.command = command;
        }


        /**
         * A field with id 1 but a non-STRING type is skipped, so command keeps its prior value:
         * null for a fresh instance, which the processor passes on to the handler unchanged.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRING) {
                            this.command = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("sendCommand_args"));
            if (this.command != null) {
                oprot.writeFieldBegin(commandField);
                oprot.writeString(this.command);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Result wrapper for setPositionUpdateInterval, which returns nothing. Whether error is
     * present at id 1 is the only signal it carries.
     */
    public static final class SetPositionUpdateIntervalResult 
        implements Serializable {

        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        public MediaException error;


        public SetPositionUpdateIntervalResult() {
        }


        public SetPositionUpdateIntervalResult(MediaException error) {
            this.error = error;
        }


        /**
         * Only id 1 with type STRUCT fills error. Everything else is skipped, leaving error null
         * and the call seen as successful.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * Emits field 1 only for a non-null error; an empty struct tells the client the interval
         * was accepted.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setPositionUpdateInterval_result"));
            if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * freqMs is a 64-bit millisecond interval and is passed through without any
     * range check.
     */
    public static final class SetPositionUpdateIntervalArgs 
        implements Serializable {

        /**
         * The interval goes on the wire as a signed 64-bit integer at id 1.
         */
        private static final TField freqMsField 
            = new TField("freqMs", TType.I64, (short) 1);
        /**
         * Holds one flag, at FREQ_MS_ISSET_ID, recording whether freqMs was assigned by the
         * constructor or by read, since a long cannot hold null. write does not consult it.
         */
        private boolean[] setFields = new boolean[1];

        private final static int FREQ_MS_ISSET_ID = 0;
        public long freqMs;


        public SetPositionUpdateIntervalArgs() {
        }


        /**
         * Marks freqMs as set. Any long is accepted, including zero and negative values.
         */
        public SetPositionUpdateIntervalArgs(long freqMs) {
            this.freqMs = freqMs;
            setFields[FREQ_MS_ISSET_ID] = true;
        }


        /**
         * The flag is set only when an I64 arrives at id 1. A wrongly typed field is skipped, and
         * freqMs stays 0 for a fresh instance.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.I64) {
                            this.freqMs = iprot.readI64();
                            setFields[FREQ_MS_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * freqMs is written unconditionally, so an instance built with the no-argument constructor
         * sends 0 instead of omitting the field.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setPositionUpdateInterval_args"));
            oprot.writeFieldBegin(freqMsField);
            oprot.writeI64(this.freqMs);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * removeStatusCallback declares no MediaException, so its result struct has no fields at all.
     * write emits only the stop marker, and read skips whatever it finds.
     */
    public static final class RemoveStatusCallbackResult implements Serializable {


        public RemoveStatusCallbackResult() {
        }


        /**
         * Consumes and discards the reply body so the client can call readMessageEnd on a cleanly
         * ended struct.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("removeStatusCallback_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Carries the callback as a nested struct at id 1. The StatusCallback's own read and write
     * encode its contents.
     */
    public static final class RemoveStatusCallbackArgs implements Serializable {

        /**
         * The name cb is what goes into the field header; on reading, only the id and the STRUCT
         * type are checked.
         */
        private static final TField cbField
            = new TField("cb", TType.STRUCT, (short) 1);
        public StatusCallback callback;


        public RemoveStatusCallbackArgs() {
        }


        public RemoveStatusCallbackArgs(StatusCallback callback) {
            this.callback = callback;
        }


        /**
         * A new StatusCallback is created and filled from the stream only when id 1 arrives as
         * STRUCT. Otherwise callback stays null, and the processor passes that null to the
         * handler.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.callback = new StatusCallback();
                            this.callback.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * A null callback is left out, which produces a struct holding only the stop marker.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("removeStatusCallback_args"));
            if (this.callback != null) {
                oprot.writeFieldBegin(cbField);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Fieldless result for addStatusCallback: the reply exists only so the client can confirm that
     * the call completed and that the sequence ids match.
     */
    public static final class AddStatusCallbackResult implements Serializable {


        public AddStatusCallbackResult() {
        }


        /**
         * Every field is skipped; a reply that carries fields still decodes, and they are ignored.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("addStatusCallback_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Mirrors RemoveStatusCallbackArgs field for field, with the same id 1 and name cb; only the
     * struct name written differs.
     */
    public static final class AddStatusCallbackArgs implements Serializable {

        private static final TField cbField
            = new TField("cb", TType.STRUCT, (short) 1);
        public StatusCallback callback;


        public AddStatusCallbackArgs() {
        }


        public AddStatusCallbackArgs(StatusCallback callback) {
            this.callback = callback;
        }


        /**
         * Builds a new StatusCallback for each STRUCT at id 1, so the handler receives a decoded
         * copy built from the wire bytes, not the client's object.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.callback = new StatusCallback();
                            this.callback.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * Writes addStatusCallback_args; a null callback produces an empty struct.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("addStatusCallback_args"));
            if (this.callback != null) {
                oprot.writeFieldBegin(cbField);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Result of setPlayerStyle; error at id 1 is the only content, and its absence means the style
     * was accepted.
     */
    public static final class SetPlayerStyleResult implements Serializable {

        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        public MediaException error;


        public SetPlayerStyleResult() {
        }


        public SetPlayerStyleResult(MediaException error) {
            this.error = error;
        }


        /**
         * A MediaException found at id 1 is stored for the client to rethrow; anything else is
         * skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * The struct is empty unless error is non-null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setPlayerStyle_result"));
            if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * styleJson is carried as an opaque string at id 1; nothing here parses or checks it as JSON.
     */
    public static final class SetPlayerStyleArgs implements Serializable {

        private static final TField styleJsonField
            = new TField("styleJson", TType.STRING, (short) 1);
        public String styleJson;


        public SetPlayerStyleArgs() {
        }


        public SetPlayerStyleArgs(String styleJson) {
            this.styleJson = styleJson;
        }


        /**
         * Reads styleJson only from a STRING at id 1. A missing field leaves it null, and that
         * null reaches the handler.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRING) {
                            this.styleJson = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * A null styleJson is left out, so the receiver sees no field 1 and reads null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setPlayerStyle_args"));
            if (this.styleJson != null) {
                oprot.writeFieldBegin(styleJsonField);
                oprot.writeString(this.styleJson);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Result of setMediaSource; like the other calls that return nothing, it holds only the
     * optional error at id 1.
     */
    public static final class SetMediaSourceResult implements Serializable {

        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        public MediaException error;


        public SetMediaSourceResult() {
        }


        public SetMediaSourceResult(MediaException error) {
            this.error = error;
        }


        /**
         * Only a STRUCT at id 1 is decoded, into a new MediaException.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * The struct is empty on success and carries field 1 only when the handler raised a
         * MediaException.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setMediaSource_result"));
            if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Five parameters with ids 1 to 5. Strings use null to mean unset, and the two
     * booleans use issetBitfield.
     */
    public static final class SetMediaSourceArgs implements Serializable {

        /**
         * Slot 0 of issetBitfield belongs to autoPlay.
         */
        private final static int AUTO_PLAY_ISSET_ID = 0;
        /**
         * Slot 1 of issetBitfield belongs to playInBg.
         */
        private final static int PLAY_IN_BG_ISSET_ID = 1;
        private static final TField sourceField
            = new TField("source", TType.STRING, (short) 1);
        private static final TField metadataJsonField
            = new TField("metadataJson", TType.STRING, (short) 2);
        private static final TField autoPlayField
            = new TField("autoPlay", TType.BOOL, (short) 3);
        private static final TField playInBgField
            = new TField("playInBg", TType.BOOL, (short) 4);
        private static final TField infoField
            = new TField("info", TType.STRING, (short) 5);
        /**
         * write sends both booleans whatever these flags hold, so a default-constructed instance
         * sends false for each.
         */
        private boolean[] issetBitfield = new boolean[2];
        public String source;
        public String metadataJson;
        public boolean autoPlay;
        public boolean playInBg;
        public String info;


        public SetMediaSourceArgs() {
        }


        /**
         * Marks both booleans as set. The three strings are stored as passed, and any null among
         * them is left out by write.
         */
        public SetMediaSourceArgs(String source, String metadataJson, boolean autoPlay, boolean playInBg, String info) {
            this.source = source;
            this.metadataJson = metadataJson;
            this.autoPlay = autoPlay;
            this.issetBitfield[AUTO_PLAY_ISSET_ID] = true;
            this.playInBg = playInBg;
            this.issetBitfield[PLAY_IN_BG_ISSET_ID] = true;
            this.info = info;
        }


        /**
         * Fields may arrive in any order, and each case assigns only its own member. A message
         * carrying only id 1 leaves metadataJson and info null and both booleans false.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRING) {
                            this.source = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == TType.STRING) {
                            this.metadataJson = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == TType.BOOL) {
                            // Setting the flag next to the value keeps the two in step; the flag
                            // is not cleared anywhere here.
                            this.autoPlay = iprot.readBool();
                            this.issetBitfield[AUTO_PLAY_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 4:
                        if (field.type == TType.BOOL) {
                            this.playInBg = iprot.readBool();
                            this.issetBitfield[PLAY_IN_BG_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 5:
                        if (field.type == TType.STRING) {
                            this.info = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * Fields go out in id order, 1 to 5, and the booleans at ids 3 and 4 are always written.
         * For example, new SetMediaSourceArgs(url, null, true, false, null) produces fields 1, 3
         * and 4, then the stop marker.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setMediaSource_args"));
            if (this.source != null) {
                oprot.writeFieldBegin(sourceField);
                oprot.writeString(this.source);
                oprot.writeFieldEnd();
            }
            if (this.metadataJson != null) {
                oprot.writeFieldBegin(metadataJsonField);
                oprot.writeString(this.metadataJson);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(autoPlayField);
            oprot.writeBool(this.autoPlay);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(playInBgField);
            oprot.writeBool(this.playInBg);
            oprot.writeFieldEnd();
            if (this.info != null) {
                oprot.writeFieldBegin(infoField);
                oprot.writeString(this.info);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Result of seek: only the optional MediaException at id 1.
     */
    public static final class SeekResult implements Serializable {

        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        public MediaException error;


        public SeekResult() {
        }


        public SeekResult(MediaException error) {
            this.error = error;
        }


        /**
         * A non-STRUCT field at id 1 is skipped, so it reads as success.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * Emits error at id 1 when present; otherwise the struct is empty.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("seek_result"));
            if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * The SeekMode travels as its numeric value. issetBitfield[0] tracks
     * positionMilliseconds only, and seekMode uses null for unset.
     */
    public static final class SeekArgs implements Serializable {

        private final static int POSITION_MILLISECONDS_ISSET_ID = 0;
        /**
         * seekMode is sent as an I32 using SeekMode.getValue(), and read maps it back with
         * SeekMode.findByValue.
         */
        private static final TField seekModeField
            = new TField("seekMode", TType.I32, (short) 1);
        private static final TField positionMillisecondsField
            = new TField("positionMilliseconds", TType.I64, (short) 2);
        private boolean[] issetBitfield = new boolean[1];
        public SeekMode seekMode;
        public long positionMilliseconds;


        public SeekArgs() {
        }


        /**
         * Only positionMilliseconds gets its flag. A null seekMode is allowed and is then left out
         * by write.
         */
        public SeekArgs(SeekMode seekMode, long positionMilliseconds) {
            this.seekMode = seekMode;
            this.positionMilliseconds = positionMilliseconds;
            this.issetBitfield[POSITION_MILLISECONDS_ISSET_ID] = true;
        }


        /**
         * Reads the mode number at id 1 and the position at id 2. findByValue's result is stored
         * as returned, so what an unrecognised number becomes is decided by SeekMode.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.I32) {
                            this.seekMode = SeekMode.findByValue(iprot.readI32());
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == TType.I64) {
                            // The position is taken as any signed 64-bit value; no sign or range
                            // check is applied.
                            this.positionMilliseconds = iprot.readI64();
                            this.issetBitfield[POSITION_MILLISECONDS_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * positionMilliseconds is written on every call, but seekMode only when non-null. With a
         * null seekMode the struct holds just field 2 and the stop marker.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("seek_args"));
            if (this.seekMode != null) {
                oprot.writeFieldBegin(seekModeField);
                oprot.writeI32(this.seekMode.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(positionMillisecondsField);
            oprot.writeI64(this.positionMilliseconds);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Result of stop; error at id 1 is its only content.
     */
    public static final class StopResult implements Serializable {

        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        public MediaException error;


        public StopResult() {
        }


        public StopResult(MediaException error) {
            this.error = error;
        }


        /**
         * Decodes error only from a STRUCT at id 1; any other field is skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * The struct is empty unless the handler reported a MediaException.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("stop_result"));
            if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * stop takes no parameters; the struct serves only as the empty message body.
     */
    public static final class StopArgs implements Serializable {


        public StopArgs() {
        }


        /**
         * Reads to the stop marker and skips anything found on the way.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("stop_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Result of play; the optional error at id 1 is its only content.
     */
    public static final class PlayResult implements Serializable {

        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        public MediaException error;


        public PlayResult() {
        }


        public PlayResult(MediaException error) {
            this.error = error;
        }


        /**
         * The same loop as the other single-error results: only id 1 as a STRUCT is decoded.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * Writes play_result with field 1 only if error is non-null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("play_result"));
            if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * play takes no parameters, so the argument struct is empty on the wire.
     */
    public static final class PlayArgs implements Serializable {


        public PlayArgs() {
        }


        /**
         * Skips any field present, so extra fields from a sender are ignored.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("play_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Result of pause, holding only the optional MediaException at id 1.
     */
    public static final class PauseResult implements Serializable {

        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        public MediaException error;


        public PauseResult() {
        }


        public PauseResult(MediaException error) {
            this.error = error;
        }


        /**
         * Decodes error only from a STRUCT at id 1; other fields are skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * Field 1 appears only when error is non-null; an empty struct means the pause succeeded.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("pause_result"));
            if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Empty argument struct for pause.
     */
    public static final class PauseArgs implements Serializable {


        public PauseArgs() {
        }


        /**
         * Walks the struct to its stop marker, skipping every field.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("pause_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Result of isMimeTypeSupported. A primitive boolean cannot be null, so the flag at
     * SUCCESS_ISSET_ID is what marks success as present, and both write and the client rely on it.
     */
    public static final class IsMimeTypeSupportedResult 
        implements Serializable {

        private final static int SUCCESS_ISSET_ID = 0;
        private static final TField successField
            = new TField("success", TType.BOOL, (short) 0);
        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        /**
         * Slot 0 is read directly as issetBitfield[0] by the client and the processor, so the slot
         * index must stay 0.
         */
        private boolean[] issetBitfield = new boolean[1];
        public boolean success;
        public MediaException error;


        public IsMimeTypeSupportedResult() {
        }


        /**
         * Sets the success flag unconditionally, so write always sends success and never the
         * error, even when error is non-null.
         */
        public IsMimeTypeSupportedResult(boolean success, MediaException error) {
            this.success = success;
            this.issetBitfield[SUCCESS_ISSET_ID] = true;
            this.error = error;
        }


        /**
         * Reading a BOOL at id 0 sets the flag. That is how the client tells a genuine false apart
         * from a missing answer.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == TType.BOOL) {
                            this.success = iprot.readBool();
                            this.issetBitfield[SUCCESS_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * Exactly one branch is taken. A set flag sends field 0 and suppresses the error;
         * otherwise a non-null error sends field 1; if neither applies, the struct is empty.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("isMimeTypeSupported_result"));
            if (this.issetBitfield[SUCCESS_ISSET_ID]) {
                oprot.writeFieldBegin(successField);
                oprot.writeBool(this.success);
                oprot.writeFieldEnd();
            } else if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Carries the MIME type string at id 1; the value is passed through without any format check.
     */
    public static final class IsMimeTypeSupportedArgs 
        implements Serializable {

        private static final TField mimeTypeField
            = new TField("mimeType", TType.STRING, (short) 1);
        public String mimeType;


        public IsMimeTypeSupportedArgs() {
        }


        public IsMimeTypeSupportedArgs(String mimeType) {
            this.mimeType = mimeType;
        }


        /**
         * A missing or wrongly typed field 1 leaves mimeType null for the handler.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRING) {
                            this.mimeType = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * A null mimeType is left out, and the receiver then reads null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("isMimeTypeSupported_args"));
            if (this.mimeType != null) {
                oprot.writeFieldBegin(mimeTypeField);
                oprot.writeString(this.mimeType);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Same layout as IsMimeTypeSupportedResult. The member is named muted, while the wire name
     * stays success at id 0.
     */
    public static final class IsMuteResult implements Serializable {

        private final static int MUTED_ISSET_ID = 0;
        private static final TField successField
            = new TField("success", TType.BOOL, (short) 0);
        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        /**
         * Slot MUTED_ISSET_ID, which is 0, is set whenever a mute state was supplied or read.
         */
        private boolean[] issetBitfield = new boolean[1];
        public boolean muted;
        public MediaException error;


        public IsMuteResult() {
        }


        /**
         * Flags muted as present, so write sends field 0 and not the error.
         */
        public IsMuteResult(boolean muted, MediaException error) {
            this.muted = muted;
            this.issetBitfield[MUTED_ISSET_ID] = true;
            this.error = error;
        }


        /**
         * A BOOL at id 0 fills muted and sets its flag; a STRUCT at id 1 fills error.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == TType.BOOL) {
                            this.muted = iprot.readBool();
                            this.issetBitfield[MUTED_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * A flagged mute state wins over the error. Example: an instance with the flag set and
         * muted false writes field 0 holding false.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("isMute_result"));
            if (this.issetBitfield[MUTED_ISSET_ID]) {
                oprot.writeFieldBegin(successField);
                oprot.writeBool(this.muted);
                oprot.writeFieldEnd();
            } else if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Empty argument struct for isMute.
     */
    public static final class IsMuteArgs implements Serializable {


        public IsMuteArgs() {
        }


        /**
         * Skips anything up to the stop marker.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("isMute_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Result of setMute, holding only the optional error at id 1.
     */
    public static final class SetMuteResult implements Serializable {

        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        public MediaException error;


        public SetMuteResult() {
        }


        public SetMuteResult(MediaException error) {
            this.error = error;
        }


        /**
         * Only a STRUCT at id 1 fills error.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * The struct is empty unless an error was recorded.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setMute_result"));
            if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static final class SetMuteArgs implements Serializable {

        /**
         * Index of the mute flag in issetBitfield.
         */
        private final static int MUTE_ISSET_ID = 0;
        private static final TField muteField
            = new TField("mute", TType.BOOL, (short) 1);
        /**
         * Tracks whether mute was assigned; write does not consult it.
         */
        private boolean[] issetBitfield = new boolean[1];
        public boolean mute;


        public SetMuteArgs() {
        }


        /**
         * Records mute and marks it set.
         */
        public SetMuteArgs(boolean mute) {
            this.mute = mute;
            this.issetBitfield[MUTE_ISSET_ID] = true;
        }


        /**
         * The flag is set only when a BOOL arrives at id 1; otherwise mute stays false.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.BOOL) {
                            this.mute = iprot.readBool();
                            this.issetBitfield[MUTE_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * mute is always written, so a default-constructed instance sends false.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setMute_args"));
            oprot.writeFieldBegin(muteField);
            oprot.writeBool(this.mute);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * A reference-typed success value uses null for absence, so unlike the primitive results this
     * struct needs no isset flag.
     */
    public static final class GetStatusResult implements Serializable {

        private static final TField successField
            = new TField("success", TType.STRUCT, (short) 0);
        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        public MediaStatus status;
        public MediaException error;


        public GetStatusResult() {
        }


        public GetStatusResult(MediaStatus status, MediaException error) {
            this.status = status;
            this.error = error;
        }


        /**
         * A STRUCT at id 0 becomes a new MediaStatus, and a STRUCT at id 1 becomes a new
         * MediaException.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == TType.STRUCT) {
                            this.status = new MediaStatus();
                            this.status.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * status takes precedence over error. When both are null the struct is empty, and the
         * client reports MISSING_RESULT.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getStatus_result"));
            if (this.status != null) {
                oprot.writeFieldBegin(successField);
                this.status.write(oprot);
                oprot.writeFieldEnd();
            } else if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Empty argument struct for getStatus.
     */
    public static final class GetStatusArgs implements Serializable {


        public GetStatusArgs() {
        }


        /**
         * Skips every field up to the stop marker.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getStatus_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Result of getDuration. The 64-bit duration at id 0 is tracked by DURATION_ISSET_ID, so a
     * duration of 0 is still sent as an answer.
     */
    public static final class GetDurationResult implements Serializable {

        private final static int DURATION_ISSET_ID = 0;
        private static final TField successField
            = new TField("success", TType.I64, (short) 0);
        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        /**
         * Slot 0 is read directly by the client and the processor, so the slot index must stay 0.
         */
        private boolean[] issetBitfield = new boolean[1];
        public long duration;
        public MediaException error;


        public GetDurationResult() {
        }


        /**
         * Marks duration as present, which also makes write ignore the error.
         */
        public GetDurationResult(long duration, MediaException error) {
            this.duration = duration;
            this.issetBitfield[DURATION_ISSET_ID] = true;
            this.error = error;
        }


        /**
         * An I64 at id 0 sets duration and its flag; a STRUCT at id 1 sets error.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == TType.I64) {
                            this.duration = iprot.readI64();
                            this.issetBitfield[DURATION_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * The flag, not the value, decides which field is written. Example: duration 0 with the
         * flag set still goes out as field 0.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getDuration_result"));
            if (this.issetBitfield[DURATION_ISSET_ID]) {
                oprot.writeFieldBegin(successField);
                oprot.writeI64(this.duration);
                oprot.writeFieldEnd();
            } else if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Empty argument struct for getDuration.
     */
    public static final class GetDurationArgs implements Serializable {


        public GetDurationArgs() {
        }


        /**
         * Skips everything up to the stop marker.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getDuration_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Result of getPosition. It has the same shape as GetDurationResult: an I64 at id 0 guarded by
     * a flag, and the error at id 1.
     */
    public static final class GetPositionResult implements Serializable {

        private final static int POSITION_ISSET_ID = 0;
        private static final TField successField
            = new TField("success", TType.I64, (short) 0);
        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        /**
         * Slot POSITION_ISSET_ID, which is 0, is tested directly as issetBitfield[0] by the
         * client.
         */
        private boolean[] issetBitfield = new boolean[1];
        public long position;
        public MediaException error;


        public GetPositionResult() {
        }


        /**
         * Marks position as present; write then sends field 0 and drops any error.
         */
        public GetPositionResult(long position, MediaException error) {
            this.position = position;
            this.issetBitfield[POSITION_ISSET_ID] = true;
            this.error = error;
        }


        /**
         * Only an I64 at id 0 sets position and its flag; a mismatched type is skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == TType.I64) {
                            this.position = iprot.readI64();
                            this.issetBitfield[POSITION_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * Writes field 0 when the flag is set, else field 1 when error is non-null, else only the
         * stop marker.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getPosition_result"));
            if (this.issetBitfield[POSITION_ISSET_ID]) {
                oprot.writeFieldBegin(successField);
                oprot.writeI64(this.position);
                oprot.writeFieldEnd();
            } else if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Empty argument struct for getPosition.
     */
    public static final class GetPositionArgs implements Serializable {


        public GetPositionArgs() {
        }


        /**
         * Skips all fields up to the stop marker.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getPosition_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Result of setVolume, holding only the optional error at id 1.
     */
    public static final class SetVolumeResult implements Serializable {

        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        public MediaException error;


        public SetVolumeResult() {
        }


        public SetVolumeResult(MediaException error) {
            this.error = error;
        }


        /**
         * Only a STRUCT at id 1 fills error; anything else is skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * The struct is empty unless an error was recorded.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setVolume_result"));
            if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * The volume is passed through with no range check in this file.
     */
    public static final class SetVolumeArgs implements Serializable {

        private final static int VOLUME_ISSET_ID = 0;
        /**
         * The volume goes on the wire as a DOUBLE at id 1.
         */
        private static final TField volumeField
            = new TField("volume", TType.DOUBLE, (short) 1);
        /**
         * Records whether volume was assigned; write does not consult it.
         */
        private boolean[] issetBitfield = new boolean[1];
        public double volume;


        public SetVolumeArgs() {
        }


        /**
         * Stores the volume and marks it set.
         */
        public SetVolumeArgs(double volume) {
            this.volume = volume;
            this.issetBitfield[VOLUME_ISSET_ID] = true;
        }


        /**
         * Only a DOUBLE at id 1 is accepted; a missing field leaves volume at 0.0.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.DOUBLE) {
                            this.volume = iprot.readDouble();
                            this.issetBitfield[VOLUME_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * volume is always written, so a default-constructed instance sends 0.0.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setVolume_args"));
            oprot.writeFieldBegin(volumeField);
            oprot.writeDouble(this.volume);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Result of getVolume: a DOUBLE at id 0 guarded by a flag, and the error at id 1.
     */
    public static final class GetVolumeResult implements Serializable {

        private final static int VOLUME_ISSET_ID = 0;
        private static final TField successField
            = new TField("success", TType.DOUBLE, (short) 0);
        private static final TField errorField
            = new TField("ue", TType.STRUCT, (short) 1);
        /**
         * Slot 0 is read directly by the client and the processor.
         */
        private boolean[] issetBitfield = new boolean[1];
        public double volume;
        public MediaException error;


        public GetVolumeResult() {
        }


        /**
         * Marks volume as present, which makes write send field 0 whatever error holds.
         */
        public GetVolumeResult(double volume, MediaException error) {
            this.volume = volume;
            this.issetBitfield[VOLUME_ISSET_ID] = true;
            this.error = error;
        }


        /**
         * A DOUBLE at id 0 fills volume and sets the flag; a STRUCT at id 1 fills error.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == TType.DOUBLE) {
                            this.volume = iprot.readDouble();
                            this.issetBitfield[VOLUME_ISSET_ID] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            this.error = new MediaException();
                            this.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        /**
         * The flag decides which field is written, so a volume of 0.0 is sent as a real answer.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getVolume_result"));
            if (this.issetBitfield[VOLUME_ISSET_ID]) {
                oprot.writeFieldBegin(successField);
                oprot.writeDouble(this.volume);
                oprot.writeFieldEnd();
            } else if (this.error != null) {
                oprot.writeFieldBegin(errorField);
                this.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Empty argument struct for getVolume.
     */
    public static final class GetVolumeArgs implements Serializable {


        public GetVolumeArgs() {
        }


        /**
         * Skips all fields up to the stop marker.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }


        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getVolume_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Implemented by the client and by the handler passed to the processor. The processor turns a
     * thrown MediaException into the result's error field, and the client rethrows that error to
     * its caller.
     */
    public interface MediaPlayer {

        void setVolume(double volume) throws MediaException;

        void setPositionUpdateInterval(
            long freqMs) throws MediaException;

        void seek(SeekMode seekMode, long positionMilliseconds) throws MediaException;

        /**
         * Declares no MediaException, and its result struct has no error field, so the processor
         * calls this outside any try block.
         */
        void addStatusCallback(StatusCallback callback);

        /**
         * The three strings may be null; SetMediaSourceArgs then omits them and the handler
         * receives null.
         */
        void setMediaSource(
            String              source, 
            String              metadataJson, 
            boolean             autoPlay, 
            boolean             playInBg, 
            String              info) throws MediaException;

        void setMute(boolean mute) throws MediaException;

        boolean isMimeTypeSupported(String mimeType) throws MediaException;

        /**
         * Declares no MediaException, like addStatusCallback; its reply carries no data.
         */
        void removeStatusCallback(StatusCallback callback);

        void setPlayerStyle(String styleJson) throws MediaException;

        void sendCommand(String command) throws MediaException;

        boolean isMute() throws MediaException;

        long getPosition() throws MediaException;

        MediaStatus getStatus() throws MediaException;

        void pause() throws MediaException;

        void stop() throws MediaException;

        MediaInfo getMediaInfo() throws MediaException;

        double getVolume() throws MediaException;

        long getDuration() throws MediaException;

        void play() throws MediaException;

    }

    /**
     * Blocking client. Each call writes its request and then reads the next message from
     * inputProtocol before returning. sequenceId is updated without synchronization, so the
     * pairing of request and reply assumes one call at a time per instance.
     */
    public static class MediaPlayerClient implements MediaPlayer, TServiceClient {

        /**
         * Starts at 0, so the first call sends id 1. Each call pre-increments it and expects the
         * reply to echo the new value. As an int it wraps to a negative number after
         * Integer.MAX_VALUE calls, and the equality check still works.
         */
        protected int sequenceId;
        /**
         * May be the same object as outputProtocol when the client is built through createClient.
         */
        protected TProtocol inputProtocol;
        protected TProtocol outputProtocol;


        @Override
        public TProtocol getInputProtocol() {
            return this.inputProtocol;
        }

        @Override
        public TProtocol getOutputProtocol() {
            return this.outputProtocol;
        }


        /**
         * Stores both protocols without opening or checking their transports; the caller prepares
         * them.
         */
        public MediaPlayerClient(TProtocol inputProtocol, TProtocol outputProtocol) {
            this.inputProtocol  = inputProtocol;
            this.outputProtocol = outputProtocol;
        }

        /**
         * Performs one round trip: begin a CALL with the next sequence id, serialize
         * SetVolumeArgs, end the message and flush, then block on readMessageBegin. Example: on a
         * fresh client the request carries seqid 1. A REPLY with seqid 1 whose result holds field
         * 1 makes the call throw that MediaException, and an empty result returns normally.
         */
        @Override
        public void setVolume(double volume) {
            try {
                TMessage message;
                // The pre-increment stores the new id in the field, and the reply
                // check below compares against that field.
                this.outputProtocol.writeMessageBegin(new TMessage("setVolume", TMessageType.CALL, ++this.sequenceId));
                new SetVolumeArgs(volume).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                // Sends the buffered request. Without this flush a buffering transport could hold
                // the bytes while readMessageBegin waits for a reply.
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                // An EXCEPTION message: the server answered with a
                // TApplicationException instead of a result struct. This is checked before the
                // sequence id, so such a reply is thrown whatever id it carries.
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    // Finishes the incoming message before throwing, so the protocol has consumed
                    // it in full.
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                // The reply body is not read on this path.
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "setVolume failed: out of sequence response");
                }
                SetVolumeResult result = new SetVolumeResult();
                result.read(this.inputProtocol);
                // Pairs with readMessageBegin after the result struct has been consumed.
                this.inputProtocol.readMessageEnd();
                if (result.error != null) {
                    throw result.error;
                }
                return;
            } catch (Throwable thrown) {
                // Every Throwable leaves through sneakyThrow unwrapped, including the
                // MediaException from the result and any TException from the transport. Callers
                // see the original type even though this override declares none.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Same round trip as setVolume with SetPositionUpdateIntervalArgs. The result has no
         * success field, so a reply without an error counts as success.
         */
        @Override
        public void setPositionUpdateInterval(long freqMs) {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("setPositionUpdateInterval", TMessageType.CALL, ++this.sequenceId));
                new SetPositionUpdateIntervalArgs(freqMs).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "setPositionUpdateInterval failed: out of sequence response");
                }
                SetPositionUpdateIntervalResult result = new SetPositionUpdateIntervalResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.error != null) {
                    throw result.error;
                }
                return;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * seekMode may be null. SeekArgs then omits field 1, and the server decodes a null
         * seekMode.
         */
        @Override
        public void seek(SeekMode seekMode, long positionMilliseconds) {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("seek", TMessageType.CALL, ++this.sequenceId));
                new SeekArgs(seekMode, positionMilliseconds).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "seek failed: out of sequence response");
                }
                SeekResult result = new SeekResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.error != null) {
                    throw result.error;
                }
                return;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * The reply struct is read only to consume it. AddStatusCallbackResult has no fields, so
         * after the exception and sequence checks the call returns normally.
         */
        @Override
        public void addStatusCallback(StatusCallback callback) {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("addStatusCallback", TMessageType.CALL, ++this.sequenceId));
                new AddStatusCallbackArgs(callback).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "addStatusCallback failed: out of sequence response");
                }
                new AddStatusCallbackResult().read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                return;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Passes all five values to SetMediaSourceArgs. Both booleans are always sent, while null
         * strings are left out of the request.
         */
        @Override
        public void setMediaSource(
            String              source, 
            String              metadataJson, 
            boolean             autoPlay, 
            boolean             playInBg, 
            String              info) {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("setMediaSource", TMessageType.CALL, ++this.sequenceId));
                new SetMediaSourceArgs(source, metadataJson, autoPlay, playInBg, info).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "setMediaSource failed: out of sequence response");
                }
                SetMediaSourceResult result = new SetMediaSourceResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.error != null) {
                    throw result.error;
                }
                return;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sends the mute flag as a BOOL at id 1 and treats a reply without an error as success.
         */
        @Override
        public void setMute(boolean mute) {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("setMute", TMessageType.CALL, ++this.sequenceId));
                new SetMuteArgs(mute).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "setMute failed: out of sequence response");
                }
                SetMuteResult result = new SetMuteResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.error != null) {
                    throw result.error;
                }
                return;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Success is checked before error, through the isset flag and not the boolean value, so a
         * reply of false returns false instead of falling through.
         */
        @Override
        public boolean isMimeTypeSupported(String mimeType) {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("isMimeTypeSupported", TMessageType.CALL, ++this.sequenceId));
                new IsMimeTypeSupportedArgs(mimeType).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "isMimeTypeSupported failed: out of sequence response");
                }
                IsMimeTypeSupportedResult result = new IsMimeTypeSupportedResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                // Slot 0 is SUCCESS_ISSET_ID, which read sets when a BOOL arrives at id 0.
                if (result.issetBitfield[0]) {
                    return result.success;
                }
                if (result.error != null) {
                    throw result.error;
                }
                // The reply held neither field 0 nor field 1.
                throw new TApplicationException(TApplicationException.MISSING_RESULT, "isMimeTypeSupported failed: unknown result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Like addStatusCallback, the result is consumed without inspection, and only the
         * exception and sequence checks can make this call fail.
         */
        @Override
        public void removeStatusCallback(StatusCallback callback) {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("removeStatusCallback", TMessageType.CALL, ++this.sequenceId));
                new RemoveStatusCallbackArgs(callback).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "removeStatusCallback failed: out of sequence response");
                }
                new RemoveStatusCallbackResult().read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                return;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sends styleJson at id 1 unchanged; a MediaException in the reply is rethrown.
         */
        @Override
        public void setPlayerStyle(String styleJson) {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("setPlayerStyle", TMessageType.CALL, ++this.sequenceId));
                new SetPlayerStyleArgs(styleJson).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "setPlayerStyle failed: out of sequence response");
                }
                SetPlayerStyleResult result = new SetPlayerStyleResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.error != null) {
                    throw result.error;
                }
                return;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Forwards command at id 1 and treats an empty result as success.
         */
        @Override
        public void sendCommand(String command) {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("sendCommand", TMessageType.CALL, ++this.sequenceId));
                new SendCommandArgs(command).write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "sendCommand failed: out of sequence response");
                }
                SendCommandResult result = new SendCommandResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.error != null) {
                    throw result.error;
                }
                return;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Returns muted only when its flag was set while reading. A reply with neither field 0 nor
         * field 1 throws MISSING_RESULT.
         */
        @Override
        public boolean isMute() {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("isMute", TMessageType.CALL, ++this.sequenceId));
                new IsMuteArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "isMute failed: out of sequence response");
                }
                IsMuteResult result = new IsMuteResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.issetBitfield[0]) {
                    return result.muted;
                }
                if (result.error != null) {
                    throw result.error;
                }
                throw new TApplicationException(TApplicationException.MISSING_RESULT, "isMute failed: unknown result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * A position of 0 is still a valid answer, because the flag and not the value is tested.
         */
        @Override
        public long getPosition() {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("getPosition", TMessageType.CALL, ++this.sequenceId));
                new GetPositionArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getPosition failed: out of sequence response");
                }
                GetPositionResult result = new GetPositionResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.issetBitfield[0]) {
                    return result.position;
                }
                if (result.error != null) {
                    throw result.error;
                }
                throw new TApplicationException(TApplicationException.MISSING_RESULT, "getPosition failed: unknown result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * A non-null status wins. If the handler on the server returned null, the processor writes
         * an empty result, which reaches the MISSING_RESULT throw below.
         */
        @Override
        public MediaStatus getStatus() {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("getStatus", TMessageType.CALL, ++this.sequenceId));
                new GetStatusArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getStatus failed: out of sequence response");
                }
                GetStatusResult result = new GetStatusResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.status != null) {
                    return result.status;
                }
                if (result.error != null) {
                    throw result.error;
                }
                throw new TApplicationException(TApplicationException.MISSING_RESULT, "getStatus failed: unknown result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * No value is returned; the reply is examined only for a MediaException.
         */
        @Override
        public void pause() {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("pause", TMessageType.CALL, ++this.sequenceId));
                new PauseArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "pause failed: out of sequence response");
                }
                PauseResult result = new PauseResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.error != null) {
                    throw result.error;
                }
                return;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Same void pattern as pause, with the stop message name and StopResult.
         */
        @Override
        public void stop() {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("stop", TMessageType.CALL, ++this.sequenceId));
                new StopArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "stop failed: out of sequence response");
                }
                StopResult result = new StopResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.error != null) {
                    throw result.error;
                }
                return;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Returns mediaInfo when non-null, else throws the decoded error, else reports
         * MISSING_RESULT.
         */
        @Override
        public MediaInfo getMediaInfo() {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("getMediaInfo", TMessageType.CALL, ++this.sequenceId));
                new GetMediaInfoArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getMediaInfo failed: out of sequence response");
                }
                GetMediaInfoResult result = new GetMediaInfoResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.mediaInfo != null) {
                    return result.mediaInfo;
                }
                if (result.error != null) {
                    throw result.error;
                }
                throw new TApplicationException(TApplicationException.MISSING_RESULT, "getMediaInfo failed: unknown result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Tests the flag first, so a volume of 0.0 is returned and not treated as missing.
         */
        @Override
        public double getVolume() {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("getVolume", TMessageType.CALL, ++this.sequenceId));
                new GetVolumeArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getVolume failed: out of sequence response");
                }
                GetVolumeResult result = new GetVolumeResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.issetBitfield[0]) {
                    return result.volume;
                }
                if (result.error != null) {
                    throw result.error;
                }
                throw new TApplicationException(TApplicationException.MISSING_RESULT, "getVolume failed: unknown result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Tests issetBitfield[0] before error, as getPosition does, so a duration of 0 is
         * returned.
         */
        @Override
        public long getDuration() {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("getDuration", TMessageType.CALL, ++this.sequenceId));
                new GetDurationArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getDuration failed: out of sequence response");
                }
                GetDurationResult result = new GetDurationResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.issetBitfield[0]) {
                    return result.duration;
                }
                if (result.error != null) {
                    throw result.error;
                }
                throw new TApplicationException(TApplicationException.MISSING_RESULT, "getDuration failed: unknown result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Void round trip whose only failure signals are an EXCEPTION message, a wrong sequence id
         * or a MediaException in the result.
         */
        @Override
        public void play() {
            try {
                TMessage message;
                this.outputProtocol.writeMessageBegin(new TMessage("play", TMessageType.CALL, ++this.sequenceId));
                new PlayArgs().write(this.outputProtocol);
                this.outputProtocol.writeMessageEnd();
                this.outputProtocol.getTransport().flush();
                message = this.inputProtocol.readMessageBegin();
                if (message.type == TMessageType.EXCEPTION) {
                    TApplicationException applicationException = TApplicationException.read(this.inputProtocol);
                    this.inputProtocol.readMessageEnd();
                    throw applicationException;
                }
                if (message.seqid != this.sequenceId) {
                    throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "play failed: out of sequence response");
                }
                PlayResult result = new PlayResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                if (result.error != null) {
                    throw result.error;
                }
                return;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable unchanged, including checked ones the interface methods do not declare.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so nothing is checked at runtime and the
            // throwable propagates as itself. The RuntimeException return type only lets callers
            // write throw sneakyThrow(...) as the last statement.
            throw (T) thrown;
        }


        /**
         * Implements TServiceClientFactory so generic code can build MediaPlayerClient instances.
         * Both getClient overloads delegate to the typed create methods.
         */
        public static class MediaPlayerClientFactory implements TServiceClientFactory {

            public MediaPlayerClientFactory() {
            }

            /**
             * Uses one protocol for both directions, so requests and replies share a transport.
             */
            public MediaPlayerClient createClient(TProtocol prot) {
                return new MediaPlayerClient(prot, prot);
            }

            /**
             * Keeps input and output separate, for setups where replies arrive on a different
             * protocol than requests.
             */
            public MediaPlayerClient createClientWithOutput(TProtocol inputProt, TProtocol outputProt) {
                return new MediaPlayerClient(inputProt, outputProt);
            }

            @Override
            public TServiceClient getClient(TProtocol prot) {
                return this.createClient(prot);
            }

            @Override
            public TServiceClient getClient(TProtocol inProt, TProtocol outProt) {
                return this.createClientWithOutput(inProt, outProt);
            }

        }

    }

    /**
     * Server side of the service. Each process call handles exactly one incoming message, calls
     * the matching method on handler and writes the response to oprot.
     */
    public static class MediaPlayerProcessor <I extends MediaPlayer>
        implements TProcessor {

        /**
         * Every branch of process calls this handler; it is set once in the constructor.
         */
        private MediaPlayer handler;

        public MediaPlayerProcessor(MediaPlayer handler) {
            this.handler = handler;
        }

        /**
         * Returns true after a REPLY, or the unknown-method EXCEPTION, has been flushed. Returns
         * false after answering a non-MediaException handler failure or a TProtocolException.
         * readMessageBegin sits outside the try, so an exception from it propagates to the caller
         * and no reply is written.
         */
        @Override
        public boolean process(TProtocol prot, TProtocol oprot) throws TException {
            TMessage msg = prot.readMessageBegin();
            try {
                TTransport resultStreamer;
                // Dispatch is a chain of exact equals tests on msg.name, so case matters and only
                // the nineteen listed names match.
                if (msg.name.equals("getVolume")) {
                    GetVolumeArgs args = new GetVolumeArgs();
                    args.read(prot);
                    // The request is fully consumed before the handler runs, so even when the
                    // handler fails the input is positioned at the next message.
                    prot.readMessageEnd();
                    GetVolumeResult result = new GetVolumeResult();
                    try {
                        result.volume = this.handler.getVolume();
                        // Set only after getVolume returns, so a throwing handler leaves the
                        // success field unset and write sends the error instead.
                        result.issetBitfield[0] = true;
                    } catch (MediaException error) {
                        // A MediaException is a declared outcome: it becomes field 1 of a normal
                        // REPLY, not an EXCEPTION message.
                        result.error = error;
                    } catch (Throwable th) {
                        // Any other throwable is reported as INTERNAL_ERROR with a fixed text; the
                        // original throwable's message is not sent.
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getVolume");
                        oprot.writeMessageBegin(new TMessage("getVolume", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        // Flushes and leaves with false, skipping the shared flush after the
                        // chain.
                        return false;
                    }
                    // The seqid is copied from the request so the client's
                    // sequence check passes.
                    oprot.writeMessageBegin(new TMessage("getVolume", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    // Records the transport so that one flush after the chain serves every
                    // successful branch.
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("setVolume")) {
                    SetVolumeArgs args = new SetVolumeArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    SetVolumeResult result = new SetVolumeResult();
                    try {
                        // args.volume is 0.0 if the request omitted field 1, since read leaves the
                        // default in place.
                        this.handler.setVolume(args.volume);
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing setVolume");
                        oprot.writeMessageBegin(new TMessage("setVolume", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("setVolume", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("isMute")) {
                    IsMuteArgs args = new IsMuteArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    IsMuteResult result = new IsMuteResult();
                    try {
                        // The flag is set only after isMute returns, so a failing handler produces
                        // the error branch in write.
                        result.muted = this.handler.isMute();
                        result.issetBitfield[0] = true;
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing isMute");
                        oprot.writeMessageBegin(new TMessage("isMute", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("isMute", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("setMute")) {
                    SetMuteArgs args = new SetMuteArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    SetMuteResult result = new SetMuteResult();
                    try {
                        // args.mute is false when the request carried no field 1.
                        this.handler.setMute(args.mute);
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing setMute");
                        oprot.writeMessageBegin(new TMessage("setMute", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("setMute", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("getPosition")) {
                    GetPositionArgs args = new GetPositionArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    GetPositionResult result = new GetPositionResult();
                    try {
                        // Sets the flag on return, so a position of 0 still goes out as field 0.
                        result.position = this.handler.getPosition();
                        result.issetBitfield[0] = true;
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getPosition");
                        oprot.writeMessageBegin(new TMessage("getPosition", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("getPosition", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("getDuration")) {
                    GetDurationArgs args = new GetDurationArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    GetDurationResult result = new GetDurationResult();
                    try {
                        // The same flag pattern as getPosition, applied to getDuration.
                        result.duration = this.handler.getDuration();
                        result.issetBitfield[0] = true;
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getDuration");
                        oprot.writeMessageBegin(new TMessage("getDuration", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("getDuration", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("getStatus")) {
                    GetStatusArgs args = new GetStatusArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    GetStatusResult result = new GetStatusResult();
                    try {
                        // A null return is stored as is. write then emits no field, and the client
                        // throws MISSING_RESULT.
                        result.status = this.handler.getStatus();
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getStatus");
                        oprot.writeMessageBegin(new TMessage("getStatus", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("getStatus", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("isMimeTypeSupported")) {
                    IsMimeTypeSupportedArgs args = new IsMimeTypeSupportedArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    IsMimeTypeSupportedResult result = new IsMimeTypeSupportedResult();
                    try {
                        // mimeType is null if the client sent no field 1; that null goes to the
                        // handler unchanged.
                        result.success = this.handler.isMimeTypeSupported(args.mimeType);
                        result.issetBitfield[0] = true;
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing isMimeTypeSupported");
                        oprot.writeMessageBegin(new TMessage("isMimeTypeSupported", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("isMimeTypeSupported", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("pause")) {
                    PauseArgs args = new PauseArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    PauseResult result = new PauseResult();
                    try {
                        // Nothing is returned; only a MediaException changes the reply.
                        this.handler.pause();
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing pause");
                        oprot.writeMessageBegin(new TMessage("pause", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("pause", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("play")) {
                    PlayArgs args = new PlayArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    PlayResult result = new PlayResult();
                    try {
                        // Same shape as the pause branch, producing play_result.
                        this.handler.play();
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing play");
                        oprot.writeMessageBegin(new TMessage("play", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("play", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("stop")) {
                    StopArgs args = new StopArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    StopResult result = new StopResult();
                    try {
                        // Same shape as the pause branch, producing stop_result.
                        this.handler.stop();
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing stop");
                        oprot.writeMessageBegin(new TMessage("stop", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("stop", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("seek")) {
                    SeekArgs args = new SeekArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    SeekResult result = new SeekResult();
                    try {
                        // seekMode arrives null when the client sent none. positionMilliseconds is
                        // always present from a client in this class, because SeekArgs always
                        // writes it.
                        this.handler.seek(args.seekMode, args.positionMilliseconds);
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing seek");
                        oprot.writeMessageBegin(new TMessage("seek", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("seek", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("setMediaSource")) {
                    SetMediaSourceArgs args = new SetMediaSourceArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    SetMediaSourceResult result = new SetMediaSourceResult();
                    try {
                        // The booleans come from fields 3 and 4, and any string the client omitted
                        // arrives as null.
                        this.handler.setMediaSource(args.source, args.metadataJson, args.autoPlay, args.playInBg, args.info);
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing setMediaSource");
                        oprot.writeMessageBegin(new TMessage("setMediaSource", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("setMediaSource", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("setPlayerStyle")) {
                    SetPlayerStyleArgs args = new SetPlayerStyleArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    SetPlayerStyleResult result = new SetPlayerStyleResult();
                    try {
                        // styleJson is passed to the handler exactly as decoded, or as null when
                        // it was absent.
                        this.handler.setPlayerStyle(args.styleJson);
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing setPlayerStyle");
                        oprot.writeMessageBegin(new TMessage("setPlayerStyle", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("setPlayerStyle", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("addStatusCallback")) {
                    AddStatusCallbackArgs args = new AddStatusCallbackArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    AddStatusCallbackResult result = new AddStatusCallbackResult();
                    // This call has no try of its own, since addStatusCallback declares no
                    // MediaException. Anything it throws other than a TProtocolException leaves
                    // process without a reply being written.
                    this.handler.addStatusCallback(args.callback);
                    oprot.writeMessageBegin(new TMessage("addStatusCallback", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("removeStatusCallback")) {
                    RemoveStatusCallbackArgs args = new RemoveStatusCallbackArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    RemoveStatusCallbackResult result = new RemoveStatusCallbackResult();
                    // Same as the addStatusCallback branch: the empty result is written only if
                    // the handler returns.
                    this.handler.removeStatusCallback(args.callback);
                    oprot.writeMessageBegin(new TMessage("removeStatusCallback", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("setPositionUpdateInterval")) {
                    SetPositionUpdateIntervalArgs args = new SetPositionUpdateIntervalArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    SetPositionUpdateIntervalResult result = new SetPositionUpdateIntervalResult();
                    try {
                        // freqMs is 0 if field 1 was missing or wrongly typed in the request.
                        this.handler.setPositionUpdateInterval(args.freqMs);
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing setPositionUpdateInterval");
                        oprot.writeMessageBegin(new TMessage("setPositionUpdateInterval", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("setPositionUpdateInterval", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("sendCommand")) {
                    SendCommandArgs args = new SendCommandArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    SendCommandResult result = new SendCommandResult();
                    try {
                        // command may be null when the client left it out.
                        this.handler.sendCommand(args.command);
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing sendCommand");
                        oprot.writeMessageBegin(new TMessage("sendCommand", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("sendCommand", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else if (msg.name.equals("getMediaInfo")) {
                    GetMediaInfoArgs args = new GetMediaInfoArgs();
                    args.read(prot);
                    prot.readMessageEnd();
                    GetMediaInfoResult result = new GetMediaInfoResult();
                    try {
                        // A null mediaInfo from the handler leads to an empty result, which the
                        // client reports as MISSING_RESULT.
                        result.mediaInfo = this.handler.getMediaInfo();
                    } catch (MediaException error) {
                        result.error = error;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getMediaInfo");
                        oprot.writeMessageBegin(new TMessage("getMediaInfo", TMessageType.EXCEPTION, msg.seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("getMediaInfo", TMessageType.REPLY, msg.seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                } else {
                    // The unknown call's arguments are skipped as one STRUCT value, so the input
                    // sits at the end of the message before readMessageEnd.
                    TProtocolUtil.skip(prot, TType.STRUCT);
                    prot.readMessageEnd();
                    // Builds an UNKNOWN_METHOD error containing the received name. The EXCEPTION
                    // message that follows reuses msg.name and msg.seqid, and the client throws it
                    // before comparing ids.
                    TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '" + msg.name + "'");
                    oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    resultStreamer = oprot.getTransport();
                }
                // One flush for every branch that reaches here, sending either a REPLY or the
                // unknown-method EXCEPTION.
                resultStreamer.flush();
                return true;
            } catch (TProtocolException e) {
                prot.readMessageEnd();
                TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return false;
            }
        }

    }
}
