package com.meltalix.bajiepowersdk.serial

/**
 * 转发类型 bjd / old：DTA 主板在安卓模式下的旧版转发，协议与串口处理同 SerialPort2TcpTransferDTA
 */
class SerialPort2TcpTransferBJD : SerialPort2TcpTransferDTA()
