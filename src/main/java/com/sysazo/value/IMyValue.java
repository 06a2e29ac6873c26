package com.sysazo.value;

/**
 * マイ駅・マイ路線からの共通I/F.
 */
public interface IMyValue {

}
