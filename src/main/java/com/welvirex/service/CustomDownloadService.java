package com.welvirex.service;

import com.baijiayun.download.DownloadService;

/**
 * The app's video download service: the Baijiayun DownloadService, declared in the manifest under
 * the app's own name. getDownloadManager(context) hands out the process's DownloadManager.
 */
public class CustomDownloadService extends DownloadService {
}
