/*
 * Carries the media player's error over an Apache Thrift connection. read fills message from a
 * struct in which only a string in field 1 counts, and write emits that field only when message is
 * set, then the stop marker. getMessage returns this wire field, not the Throwable's own message,
 * so an instance returns null until read or an assignment sets message.
 */
package com.amazon.whisperlink.media.rpc;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** The media player's declared error; it travels as a struct with the message in field 1. */
public class MediaException extends TException {

    private static final TStruct STRUCT = new TStruct("MediaException");
    private static final TField MESSAGE_FIELD = new TField("message", TType.STRING, (short) 1);
    public String message;

    public MediaException() {
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        // Loops until the STOP marker; a field 1 of another type, or any other id, is skipped
        // whole so the next readFieldBegin starts at a field boundary.
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            if (field.id == 1 && field.type == TType.STRING) {
                message = iprot.readString();
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT);
        if (message != null) {
            oprot.writeFieldBegin(MESSAGE_FIELD);
            oprot.writeString(message);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
