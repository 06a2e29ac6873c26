package com.sysazo.provider;

import com.sysazo.uuid.AbstractSysazoUuidProvider;

/**
 * All behaviour is inherited from AbstractSysazoUuidProvider; this subclass adds none.
 */
public class UuidProvider extends AbstractSysazoUuidProvider {

}
