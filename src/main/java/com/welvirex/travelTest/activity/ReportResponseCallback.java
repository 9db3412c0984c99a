/*
 * Fills SimulationReprotActivity's report screen from the server's JSON reply. onSuccess parses
 * the reply into SimulationReprotBeen and, for result code "200", writes summary texts, ranking
 * figures, position and last-five chart data, the answer card, categories and tasks straight into
 * the activity's views, lists and adapters. On the isFromDry path, an empty stored token hides the
 * avatar row, the diamond result and the collage line, while other paths decide by data alone.
 * Lists are cleared before being refilled, so a repeat request replaces rather than appends. Both
 * callbacks dismiss the loading view but set the loading flag differently.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.SimulationReprotBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

//模拟考试报告数据回调
class ReportResponseCallback implements ResponseCallback {
        final SimulationReprotActivity activity;

        ReportResponseCallback(SimulationReprotActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String result) {
            System.out.println("最新获得的json数据是" + result);
            // The flag is set before parsing, so it is true even when the JSON proves invalid or
            // the code is not 200.
            activity.loading = true;
            activity.dismissLoading();
            // If fromJson yields null, no view is touched and the json_error toast is shown at the
            // end.
            SimulationReprotBeen simulationReprotBeen = JsonStorageUtils.fromJson(result, SimulationReprotBeen.class);
            if (simulationReprotBeen != null) {
                // Only the string "200" counts as success. Any other code shows the server's
                // message as a toast and leaves the screen as it was, and a null message shows as
                // "null".
                if (TextUtils.equals(simulationReprotBeen.getResultCode(), "200")) {

                    // Only the token's emptiness is tested, and only where isFromDry is set; the
                    // avatar URL and nickname are read from the same stored preferences.
                    AppPreferences appPreferences = new AppPreferences(activity);

                    // With isFromDry and an empty token, the friend row is hidden. Otherwise it
                    // shows the stored avatar, with main_image_icon used both while loading and on
                    // load error, and the stored nickname.
                    if (activity.isFromDry) {
                        if (TextUtils.isEmpty(appPreferences.getToken())) {
                            activity.friendLine.setVisibility(View.GONE);
                        } else {
                            activity.friendLine.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(appPreferences.getAvatarUrl()).placeholder(R.drawable.main_image_icon).error(R.drawable.main_image_icon).into(activity.shareFriendIcon);
                            activity.shareFriendName.setText(AppPreferences.getNickname(activity));
                        }
                    } else {
                        activity.friendLine.setVisibility(View.VISIBLE);
                        Glide.with(activity).load(appPreferences.getAvatarUrl()).placeholder(R.drawable.main_image_icon).error(R.drawable.main_image_icon).into(activity.shareFriendIcon);
                        activity.shareFriendName.setText(AppPreferences.getNickname(activity));
                    }
                    // A null data block shows the json_error toast even though the code was 200.
                    SimulationReprotBeen.DataBean dataBean = simulationReprotBeen.getData();
                    if (dataBean != null) {
                        // summer is kept on the activity because the score, diamond and
                        // error-count checks further down read it again.
                        activity.summer = dataBean.getSummer();
                        if (activity.summer != null) {
                            activity.examinationName.setText("试卷名称：" + activity.summer.getTitle());
                            activity.errorText.setText("错误：" + activity.summer.getError());
                            activity.correctText.setText("正确：" + activity.summer.getCorrect());

                            activity.examinationNumber.setText("试卷题数：" + activity.summer.getTotal());
                            activity.examinationSum.setText("试卷总分：" + activity.summer.getAllscore());
                            activity.unansweredText.setText("未答：" + activity.summer.getNoMake());

                            activity.simulationTitle.setText(activity.summer.getTitle() + "");
                            activity.simulationSecond.setText(activity.formatScore(activity.summer.getScore() + ""));

                            // Only for the two sortMode values tested here does tvDesc get a fixed
                            // note; for other modes this method leaves tvDesc as it was.
                            if (activity.sortMode == AppConfig.CATEGORY_XINGCE || activity.sortMode == AppConfig.STATE_PAUSED) {
                                activity.tvDesc.setText("能量钻不含主观题");
                            }
                            // This follows the same rule as the friend row: the result line shows
                            // only when a diamond value exists and, on the isFromDry path, a token
                            // is stored.
                            if (activity.isFromDry) {
                                if (TextUtils.isEmpty(appPreferences.getToken())) {
                                    activity.simulationResult.setVisibility(View.GONE);
                                } else {
                                    if (activity.summer.getDiamond() != null) {
                                        activity.simulationResult.setVisibility(View.VISIBLE);
                                        activity.shareTimeText.setText("本次共得" + activity.summer.getDiamond());
                                    } else {
                                        activity.simulationResult.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                if (activity.summer.getDiamond() != null) {
                                    activity.simulationResult.setVisibility(View.VISIBLE);
                                    activity.shareTimeText.setText("本次共得" + activity.summer.getDiamond());
                                } else {
                                    activity.simulationResult.setVisibility(View.GONE);
                                }
                            }
                            // The values are passed as strings, so a null reference among them
                            // reaches the adapter as "null".
                            activity.examAdapter.setTitles(activity.summer.time + "", activity.summer.hoursUse + "");
                        }
                        SimulationReprotBeen.DataBean.StaticsBean staticsBean = dataBean.getStatics();
                        if (staticsBean != null) {
                            SimulationReprotBeen.DataBean.StaticsBean.TotalBean totalBean = staticsBean.getTotal();
                            if (totalBean != null) {
                                // info has one trailing character cut off before formatScore, and
                                // "%" is appended after. A null info arrives as "null", and an
                                // empty one would make substring(0, -1) throw.
                                String info = totalBean.getInfo() + "";
                                String substringInfo = info.substring(0, info.length() - 1);

                                activity.firstDebit.setText(activity.formatScore(substringInfo) + "%");
                                // Rank is shown as is, while max and average go through
                                // formatScore as strings.
                                activity.secondDebit.setText(totalBean.getRank() + "");
                                activity.threeDebit.setText(activity.formatScore(totalBean.getMax() + ""));
                                activity.fourDebit.setText(activity.formatScore(totalBean.getAverage() + ""));
                            }
                            SimulationReprotBeen.DataBean.StaticsBean.PosBean posBean = staticsBean.getPos();
                            if (posBean != null) {
                                SimulationReprotBeen.DataBean.StaticsBean.PosBean.SummerBeanX summerBeanXList = posBean.getSummer();
                                if (summerBeanXList != null) {
                                    System.out.println("当前的summer不为空");
                                    // Position stats show only if average, max, info and rank are
                                    // all present; any missing one hides the whole position block.
                                    if (summerBeanXList.getAverage() == null || summerBeanXList.getMax() == null
                                            || summerBeanXList.getInfo() == null || summerBeanXList.getRank() == null) {
                                        activity.fullStackLine.setVisibility(View.GONE);
                                        activity.positionLayout.setVisibility(View.GONE);
                                        activity.workPosition.setVisibility(View.GONE);
                                    } else {
                                        activity.fullStackLine.setVisibility(View.VISIBLE);
                                        // jobPosition alone decides whether the position name row
                                        // and the work position chart area appear, independent of
                                        // the stats.
                                        if (activity.jobPosition == null || activity.jobPosition.isEmpty()) {
                                            activity.positionLayout.setVisibility(View.GONE);
                                            activity.workPosition.setVisibility(View.GONE);
                                        } else {
                                            activity.positionLayout.setVisibility(View.VISIBLE);
                                            activity.positionIntroduce.setText(activity.jobPosition);
                                            activity.workPosition.setVisibility(View.VISIBLE);
                                        }
                                        // The position percentage is trimmed and suffixed the same
                                        // way as the overall info above.
                                        String info = summerBeanXList.getInfo() + "";
                                        String substringInfo = info.substring(0, info.length() - 1);
                                        activity.positionOne.setText(activity.formatScore(substringInfo) + "%");
                                        activity.positionTwo.setText(summerBeanXList.getRank() + "");
                                        activity.positionThree.setText(activity.formatScore(summerBeanXList.getMax() + ""));
                                        activity.positionFour.setText(activity.formatScore(summerBeanXList.getAverage() + ""));
                                    }
                                } else {
                                    activity.fullStackLine.setVisibility(View.GONE);
                                    activity.positionLayout.setVisibility(View.GONE);
                                    activity.workPosition.setVisibility(View.GONE);
                                }
                                // The bar chart needs jobPosition as well as gragh data, so with
                                // no job position it stays hidden even when the position stats
                                // were shown.
                                if (activity.jobPosition == null || activity.jobPosition.isEmpty()) {
                                    activity.workPosition.setVisibility(View.GONE);
                                } else {
                                    List<SimulationReprotBeen.DataBean.StaticsBean.PosBean.GraghBean> graghList = posBean.getGragh();
                                    if (graghList != null) {
                                        activity.workPosition.setVisibility(View.VISIBLE);
                                        // Labels and values are cleared together and appended only
                                        // for non-null entries, so both lists keep the same length
                                        // and order for updateBarChart.
                                        activity.barLabels.clear();
                                        activity.barValues.clear();

                                        for (int i = 0; i < graghList.size(); i++) {
                                            SimulationReprotBeen.DataBean.StaticsBean.PosBean.GraghBean graghBean = graghList.get(i);
                                            if (graghBean != null) {
                                                String x1 = graghBean.getX();
                                                float y1 = graghBean.getY();
                                                String x = activity.formatScore(x1);
                                                activity.barLabels.add(x);
                                                // y is rounded to two decimals with a US-locale
                                                // pattern, so the separator is a dot that
                                                // Float.valueOf can parse; for example, 3.14159
                                                // becomes "3.14", then 3.14f.
                                                Float y = Float.valueOf(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(y1));
                                                activity.barValues.add(y);
                                            }
                                        }
                                        activity.updateBarChart(activity.barLabels, activity.barValues);
                                    } else {
                                        activity.workPosition.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                activity.fullStackLine.setVisibility(View.GONE);
                                activity.positionLayout.setVisibility(View.GONE);
                                activity.workPosition.setVisibility(View.GONE);
                            }

                            List<SimulationReprotBeen.DataBean.StaticsBean.Last5Bean> last5List = staticsBean.getLast5();
                            if (last5List != null) {
                                // These lists are cleared only when last5 is present, so a null
                                // last5 hides scoreLine but leaves the previous line-chart lists
                                // untouched.
                                activity.lineLabels.clear();
                                activity.lineValues.clear();
                                for (int i = 0; i < last5List.size(); i++) {
                                    SimulationReprotBeen.DataBean.StaticsBean.Last5Bean last5Bean = last5List.get(i);
                                    if (last5Bean != null) {
                                        // A null x adds an empty label, so lineLabels stays paired
                                        // with lineValues by index.
                                        if (last5Bean.getX() != null) {
                                            activity.lineLabels.add(last5Bean.getX());
                                        } else {
                                            activity.lineLabels.add("");
                                        }
                                        float y = last5Bean.getY();
                                        activity.lineValues.add(y);
                                    }
                                }
                                // updateLineChart is called even if every entry was null, with
                                // both lists empty.
                                activity.updateLineChart(activity.lineLabels, activity.lineValues);
                            } else {
                                activity.scoreLine.setVisibility(View.GONE);
                            }
                        } else {
                            // With no statics block, both chart areas and the position row are
                            // hidden.
                            activity.fullStackLine.setVisibility(View.GONE);
                            activity.positionLayout.setVisibility(View.GONE);
                            activity.workPosition.setVisibility(View.GONE);
                            activity.scoreLine.setVisibility(View.GONE);
                        }

                        // score is null when summer is null, so a missing summary shows 0 points.
                        String score = activity.summer != null ? activity.summer.getScore() : null;

                        if (score == null) {
                            activity.scoreText.setText("我的分数：0分");
                        } else {
                            // parseDouble throws on non-numeric text. "#.00" always prints two
                            // decimals but no leading zero, so 87 shows "87.00" and 0.5 shows
                            // ".50", using the device locale's decimal separator.
                            double v = Double.parseDouble(score);
                            DecimalFormat df = new DecimalFormat("#.00");
                            String format = df.format(v);

                            activity.scoreText.setText("我的分数：" + format + "分");
                        }

                        // Both lists are emptied on every response; a null getItems() hides the
                        // answer card.
                        activity.examCategories.clear();
                        activity.examItems.clear();
                        List<SimulationReprotBeen.DataBean.ItemsBean> itemsList = dataBean.getItems();
                        // An items list that is present but empty also hides the answer card.
                        if (itemsList != null && itemsList.size() > 0) {
                            activity.examItems.addAll(itemsList);
                            activity.answerCardLine.setVisibility(View.VISIBLE);
                        } else {
                            activity.answerCardLine.setVisibility(View.GONE);
                        }
                        List<SimulationReprotBeen.DataBean.ExamCatoryBean> examList = dataBean.getExamCatory();
                        // answerAdapter is notified only when examList is present, although
                        // examCategories was cleared above in every case.
                        if (examList != null) {
                            activity.examCategories.addAll(examList);
                            activity.answerAdapter.notifyDataSetChanged();
                        }
                        List<SimulationReprotBeen.DataBean.CatorysBean> catorysList = dataBean.getCatorys();
                        // categories is cleared only when a new list arrives, so a null catorys
                        // keeps the previous categories on screen.
                        if (catorysList != null) {
                            activity.categories.clear();
                            activity.categories.addAll(catorysList);
                            activity.examAdapter.notifyDataSetChanged();
                        }
                        // tasks is always emptied and godAdapter is always notified, so a null
                        // task list leaves the task adapter empty.
                        activity.tasks.clear();
                        List<SimulationReprotBeen.DataBean.TasksBean> tasksList = dataBean.getTasks();
                        // A present but empty task list still shows collageRecyLine here; only the
                        // isFromDry branch without a token below checks the size.
                        if (tasksList != null) {
                            activity.tasks.addAll(tasksList);
                            activity.collageRecyLine.setVisibility(View.VISIBLE);
                        } else {
                            activity.collageRecyLine.setVisibility(View.GONE);
                        }
                        activity.godAdapter.notifyDataSetChanged();
                        // With isFromDry and no token, the diamond line stays hidden and the task
                        // list's visibility is decided again by size, overriding the choice just
                        // made. Every other path shows "+" and the diamond when summer has one.
                        if (activity.isFromDry) {
                            if (TextUtils.isEmpty(appPreferences.getToken())) {
                                activity.collageLine.setVisibility(View.GONE);
                                if (tasksList != null && tasksList.size() > 0) {
                                    activity.collageRecyLine.setVisibility(View.VISIBLE);
                                } else {
                                    activity.collageRecyLine.setVisibility(View.GONE);
                                }

                            } else {
                                if (activity.summer != null && activity.summer.getDiamond() != null) {
                                    activity.godText.setText("+" + activity.summer.getDiamond());
                                    activity.collageLine.setVisibility(View.VISIBLE);
                                } else {
                                    activity.collageLine.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            if (activity.summer != null && activity.summer.getDiamond() != null) {
                                activity.godText.setText("+" + activity.summer.getDiamond());
                                activity.collageLine.setVisibility(View.VISIBLE);
                            } else {
                                activity.collageLine.setVisibility(View.GONE);
                            }
                        }
                        // Zero errors hides the error section and its image. This method does not
                        // show them again for a later report that has errors.
                        if (activity.summer != null) {
                            if (activity.summer.getError() == 0) {
                                activity.errorProblem.setVisibility(View.GONE);
                                activity.errorMiddleImage.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Code 200 but no data block counts as a parse problem.
                        ToastUtil.showLongToast(R.string.json_error);
                    }

                } else {
                    ToastUtil.showShortToast(simulationReprotBeen.getMessage() + "");
                }

            } else {
                ToastUtil.showLongToast(R.string.json_error);
            }
        }

        @Override
        public void onError(String errorMsg, int code) {
            // On failure, the loading flag is cleared and the network layer's message is shown
            // unchanged.
            activity.loading = false;
            activity.dismissLoading();
            ToastUtil.showShortToast(errorMsg);
        }
    }
