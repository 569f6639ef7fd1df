/*
 * An empty subclass of JCommonService that adds no behaviour of its own.
 */
package cn.garberio.haobei.service;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {}
