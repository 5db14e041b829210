package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;

/**
 * The settings a bank publishes to the client (see bank.CommMetaData, read by
 * bank.BankMetadataParser).
 */
public interface IBankMetadata extends Serializable
{
}
