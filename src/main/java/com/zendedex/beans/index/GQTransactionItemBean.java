/*
 * Holds one row of transaction data as text. A general block carries name, odds, bifa, jc, deal,
 * dealrate, profit, hot and diff, and per-outcome groups repeat each measure as a win, draw and
 * lost field. Each setter stores the given String reference, and its getter returns that same
 * reference with no parsing, checks or derived values. A value read back is therefore exactly what
 * was last set, or null if it was never set, and callers do any number conversion.
 */
package com.zendedex.beans.index;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 成交记录的一个item
 *
 */
public class GQTransactionItemBean extends DBaseEntity
{
	private static final long serialVersionUID = 1L;
	/**
	 * Every field is a String, so numbers pass through as text: "2.10" and "2.1" stay distinct,
	 * and nothing here rounds or validates them.
	 */
	private String name;            //名称
	private String odds;            //赔率
	private String bifa;            //必发
	private String jc;              //竞彩
	private String deal;            //成交
	private String dealrate;        //成交率
	private String profit;          //预估收益
	private String hot;             //热度
	private String diff;            //差异

	/**
	 * Each triple stores the same measure once per outcome, and the three fields are set
	 * independently. A row that sets only winprice and drawprice reads lostprice back as null.
	 */
	private String winprice;        //主胜指数
	private String drawprice;       //平指数
	private String lostprice;       //客胜指数
	private String winodds;         //主胜赔率
	private String drawodds;        //平赔率
	private String lostodds;        //客胜赔率
	private String windealhot;      //主胜热度
	private String drawdealhot;     //平热度
	private String lostdealhot;     //客胜热度

	private String winprobability;  //主胜概率
	private String drawprobability; //平概率
	private String lostprobability; //客胜概率

	/**
	 * The total and bifa deal triples are not linked: no sum or difference is kept between them,
	 * and no field is updated when another is set.
	 */
	private String wintotaldeal;    //主胜-所有成交
	private String drawtotaldeal;   //平-所有成交
	private String losttotaldeal;   //客胜-所有成交
	private String winbifadeal;     //主胜-必发成交
	private String drawbifadeal;    //平-必发成交
	private String lostbifadeal;    //客胜-必发成交
	
	/**
	 * These per-outcome rates, bifadeal and the general dealrate are separate fields. Setting
	 * windealrate changes neither dealrate nor bifadeal.
	 */
	private String windealrate;        //主胜成交率
	private String bifadeal;        //必发成交
	private String drawdealrate;       //平成交率
	private String lostdealrate;      //客胜成交率
	
	/**
	 * Ranks are text, so sorting rows by String comparison puts "10" before "9". Parse them to
	 * numbers first to get rank order.
	 */
	private String totaldealrank;    //全部成交排名
	private String bifadealrank;    //必发成交排名
	
	private String windeviation;    //胜偏差
	private String drawdeviation;   //平偏差
	private String lostdeviation;   //负偏差
	
	
	private String windiff;
	private String winjc;
	private String jcdeal;          //竞彩成交
	private String winjcdeal;       //竞彩胜成交
	private String winjcprofit;    //竞彩胜预计收益
	private String winjcdealhot;    //竞彩胜热度
	
	private String jcdealrank;     //竞彩成交排名
	private String winjcmarket;
	private String jctotaldealrank;       //竞彩全部成交排名

	private String winjcdealrate;       //竞彩胜成交率
	
	private String winjctotaldeal;	//竞彩胜全部成交
	

	/**
	 * The no-argument constructor leaves every field null, and no other constructor exists, so a
	 * row is filled one setter at a time.
	 */
	public GQTransactionItemBean(){}
	public void setBifadealrank(String bifadealrank)
	{
		this.bifadealrank = bifadealrank;
	}
	public String getBifadealrank()
	{
		return bifadealrank;
	}
	public void setDrawdeviation(String drawdeviation)
	{
		this.drawdeviation = drawdeviation;
	}
	public void setLostdeviation(String lostdeviation)
	{
		this.lostdeviation = lostdeviation;
	}
	public void setWindeviation(String windeviation)
	{
		this.windeviation = windeviation;
	}
	public String getDrawdeviation()
	{
		return drawdeviation;
	}
	public String getLostdeviation()
	{
		return lostdeviation;
	}
	public String getWindeviation()
	{
		return windeviation;
	}

	
	/**
	 * The three probabilities are stored as given. Nothing checks that they add up to a whole or
	 * fall in any range.
	 */
	public void setDrawprobability(String drawprobability)
	{
		this.drawprobability = drawprobability;
	}
	public void setLostprobability(String lostprobability)
	{
		this.lostprobability = lostprobability;
	}
	public void setWinprobability(String winprobability)
	{
		this.winprobability = winprobability;
	}
	public String getDrawprobability()
	{
		return drawprobability;
	}
	public String getLostprobability()
	{
		return lostprobability;
	}
	public String getWinprobability()
	{
		return winprobability;
	}

	public void setDrawprice(String drawprice)
	{
		this.drawprice = drawprice;
	}
	public void setLostprice(String lostprice)
	{
		this.lostprice = lostprice;
	}
	public void setWinprice(String winprice)
	{
		this.winprice = winprice;
	}
	public String getDrawprice()
	{
		return drawprice;
	}
	public String getLostprice()
	{
		return lostprice;
	}
	public String getWinprice()
	{
		return winprice;
	}
	
	/**
	 * The per-outcome odds are separate from the general odds field: setWinodds leaves getOdds
	 * unchanged, and the reverse also holds.
	 */
	public void setDrawodds(String drawodds)
	{
		this.drawodds = drawodds;
	}
	public void setLostodds(String lostodds)
	{
		this.lostodds = lostodds;
	}
	public void setWinodds(String winodds)
	{
		this.winodds = winodds;
	}
	public String getDrawodds()
	{
		return drawodds;
	}
	public String getLostodds()
	{
		return lostodds;
	}
	public String getWinodds()
	{
		return winodds;
	}
	
	public void setDrawdealhot(String drawdealhot)
	{
		this.drawdealhot = drawdealhot;
	}
	public void setLostdealhot(String lostdealhot)
	{
		this.lostdealhot = lostdealhot;
	}
	public void setWindealhot(String windealhot)
	{
		this.windealhot = windealhot;
	}
	public String getDrawdealhot()
	{
		return drawdealhot;
	}
	public String getLostdealhot()
	{
		return lostdealhot;
	}
	public String getWindealhot()
	{
		return windealhot;
	}
	
	public void setDrawtotaldeal(String drawtotaldeal)
	{
		this.drawtotaldeal = drawtotaldeal;
	}
	public void setLosttotaldeal(String losttotaldeal)
	{
		this.losttotaldeal = losttotaldeal;
	}
	public void setWintotaldeal(String wintotaldeal)
	{
		this.wintotaldeal = wintotaldeal;
	}
	public String getDrawtotaldeal()
	{
		return drawtotaldeal;
	}
	public String getLosttotaldeal()
	{
		return losttotaldeal;
	}
	public String getWintotaldeal()
	{
		return wintotaldeal;
	}

	
	public void setDrawbifadeal(String drawbifadeal)
	{
		this.drawbifadeal = drawbifadeal;
	}
	public void setLostbifadeal(String lostbifadeal)
	{
		this.lostbifadeal = lostbifadeal;
	}
	public void setWinbifadeal(String winbifadeal)
	{
		this.winbifadeal = winbifadeal;
	}
	public String getDrawbifadeal()
	{
		return drawbifadeal;
	}
	public String getLostbifadeal()
	{
		return lostbifadeal;
	}
	public String getWinbifadeal()
	{
		return winbifadeal;
	}

	/**
	 * The single bifadeal value is independent of winbifadeal, drawbifadeal and lostbifadeal and
	 * is not computed from them.
	 */
	public void setBifadeal(String bifadeal)
	{
		this.bifadeal = bifadeal;
	}
	public String getBifadeal()
	{
		return bifadeal;
	}
	
	
	public void setDrawdealrate(String drawdealrate)
	{
		this.drawdealrate = drawdealrate;
	}
	public void setLostdealrate(String lostdealrate)
	{
		this.lostdealrate = lostdealrate;
	}
	public void setWindealrate(String windealrate)
	{
		this.windealrate = windealrate;
	}
	
	public String getDrawdealrate()
	{
		return drawdealrate;
	}
	public String getLostdealrate()
	{
		return lostdealrate;
	}
	public String getWindealrate()
	{
		return windealrate;
	}
	 
	public void setTotaldealrank(String totaldealrank)
	{
		this.totaldealrank = totaldealrank;
	}
	public String getTotaldealrank()
	{
		return totaldealrank;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getOdds()
	{
		return odds;
	}

	public void setOdds(String odds)
	{
		this.odds = odds;
	}

	public String getBifa()
	{
		return bifa;
	}

	public void setBifa(String bifa)
	{
		this.bifa = bifa;
	}

	public String getJc()
	{
		return jc;
	}

	public void setJc(String jc)
	{
		this.jc = jc;
	}

	public String getDeal()
	{
		return deal;
	}

	public void setDeal(String deal)
	{
		this.deal = deal;
	}

	/**
	 * dealrate is not derived from deal or from the per-outcome rates. It holds only what
	 * setDealrate last received.
	 */
	public String getDealrate()
	{
		return dealrate;
	}

	public void setDealrate(String dealrate)
	{
		this.dealrate = dealrate;
	}

	public String getProfit()
	{
		return profit;
	}

	public void setProfit(String profit)
	{
		this.profit = profit;
	}

	public String getHot()
	{
		return hot;
	}

	public void setHot(String hot)
	{
		this.hot = hot;
	}

	public String getDiff()
	{
		return diff;
	}
	/**
	 * The general diff is unrelated to the per-outcome deviation fields. Each keeps its own set
	 * value.
	 */
	public void setDiff(String diff)
	{
		this.diff = diff;
	}
	
	
}
