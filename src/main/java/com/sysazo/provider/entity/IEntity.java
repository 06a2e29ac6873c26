package com.sysazo.provider.entity;

/**
 * ORMLiteで利用する汎用オブジェクト.
 */
public interface IEntity {
}
