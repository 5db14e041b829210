-- Schema of the quote gateway database (QG), reached through JNDI as java:comp/env/jdbc/QT01-QG.
-- MySQL / MariaDB. Some DAOs spell table names in other case (QT_instrument, QT_dealer), so the
-- server runs with lower_case_table_names=1.
--
--   mysql -u root qt01_qg < qt01-qg.sql

CREATE TABLE IF NOT EXISTS QT_SystemConfig (
  closeStatus int NOT NULL DEFAULT 0,
  closeTimeInMil int NOT NULL DEFAULT 0,
  openTimeInMil int NOT NULL DEFAULT 0,
  autoClose int NOT NULL DEFAULT 0,
  batchCurrency varchar(20),
  tradeDay varchar(20) NOT NULL,
  isTradeable int NOT NULL DEFAULT 0,
  isMarginUsedIncludeComm int NOT NULL DEFAULT 0,
  marginType int NOT NULL DEFAULT 0,
  hedgedMarginScale double NOT NULL DEFAULT 0,
  lotsDigits int NOT NULL DEFAULT 0,
  firstQuoteStopOrderValidGap double NOT NULL DEFAULT 0,
  orderActiveType int NOT NULL DEFAULT 0,
  isOpenTradeable int NOT NULL DEFAULT 0,
  isCloseTradeable int NOT NULL DEFAULT 0,
  isCanOrder int NOT NULL DEFAULT 0,
  PRIMARY KEY (tradeDay)
);

-- QT_SystemConfig holds one row: the gateway reads it at start (and retries until it exists), and
-- the sync from Ctrl overwrites it in place (its update has no WHERE).
INSERT INTO QT_SystemConfig (tradeDay) SELECT '' FROM DUAL WHERE NOT EXISTS (SELECT * FROM QT_SystemConfig);

CREATE TABLE IF NOT EXISTS QT_MarketOpenTime (
  marketOpenTimeType varchar(50) NOT NULL,
  MondayTimeInterval varchar(255),
  TuesdayTimeInterval varchar(255),
  WednesdayTimeInterval varchar(255),
  ThursdayTimeInterval varchar(255),
  FridayTimeInterval varchar(255),
  SaturdayTimeInterval varchar(255),
  SundayTimeInterval varchar(255),
  description varchar(255),
  PRIMARY KEY (marketOpenTimeType)
);

CREATE TABLE IF NOT EXISTS QT_Instrument (
  instrument varchar(50) NOT NULL,
  merchandiseName varchar(50),
  currencyName varchar(20),
  digits int NOT NULL DEFAULT 0,
  amountPerLot int NOT NULL DEFAULT 0,
  SpreadType int NOT NULL DEFAULT 0,
  spreads double NOT NULL DEFAULT 0,
  spike int NOT NULL DEFAULT 0,
  shade int NOT NULL DEFAULT 0,
  extraDigit int NOT NULL DEFAULT 0,
  autoRates int NOT NULL DEFAULT 0,
  tradeable int NOT NULL DEFAULT 0,
  priceValidTimeGap int NOT NULL DEFAULT 0,
  IsDead int NOT NULL DEFAULT 0,
  description varchar(255),
  marketOpenTimeType varchar(50),
  PRIMARY KEY (instrument)
);

CREATE TABLE IF NOT EXISTS QT_QuoteData (
  instrument varchar(50) NOT NULL,
  quoteTime bigint NOT NULL DEFAULT 0,
  openPrice double NOT NULL DEFAULT 0,
  highPrice double NOT NULL DEFAULT 0,
  lowPrice double NOT NULL DEFAULT 0,
  yclosePrice double NOT NULL DEFAULT 0,
  bid double NOT NULL DEFAULT 0,
  ask double NOT NULL DEFAULT 0,
  lastBid double NOT NULL DEFAULT 0,
  close int NOT NULL DEFAULT 0,
  quoteDay varchar(20),
  tradeVolume bigint NOT NULL DEFAULT 0,
  lots bigint NOT NULL DEFAULT 0,
  PRIMARY KEY (instrument)
);

CREATE TABLE IF NOT EXISTS QT_ClosedDate (
  name varchar(50) NOT NULL,
  beginTime datetime,
  endTime datetime,
  autoRate int NOT NULL DEFAULT 0,
  autoHis int NOT NULL DEFAULT 0,
  description varchar(255),
  PRIMARY KEY (name)
);

CREATE TABLE IF NOT EXISTS QT_Holidays4ccy (
  Hdatetime varchar(20) NOT NULL,
  Currencynames varchar(255),
  Description varchar(255),
  holidayNames varchar(255),
  PRIMARY KEY (Hdatetime)
);

CREATE TABLE IF NOT EXISTS QT_DealerRole (
  RoleName varchar(50) NOT NULL,
  functions text,
  description varchar(255),
  chkFunctions text,
  PRIMARY KEY (RoleName)
);

-- roleName holds the dealer's role names joined by ";"
CREATE TABLE IF NOT EXISTS QT_Dealer (
  DealerName varchar(50) NOT NULL,
  roleName varchar(255),
  name varchar(100),
  ttime datetime,
  creator varchar(50),
  description varchar(255),
  lastLoginTime datetime,
  ipFixed int NOT NULL DEFAULT 0,
  ipList varchar(255),
  sid varchar(100),
  pauseTime datetime,
  PRIMARY KEY (DealerName)
);

-- loginpass is the encoded password (allone.crypto.PasswordEncoder); needChange = 1 makes the
-- dealer change it at the next login.
CREATE TABLE IF NOT EXISTS QT_DealerPassword (
  dealerName varchar(50) NOT NULL,
  loginpass varchar(255) NOT NULL,
  needChange int NOT NULL DEFAULT 0,
  PRIMARY KEY (dealerName)
);

CREATE TABLE IF NOT EXISTS QT_DealerOperateLog (
  rid bigint NOT NULL AUTO_INCREMENT,
  roleType int NOT NULL DEFAULT 0,
  dealerName varchar(50),
  ipAddress varchar(50),
  operateTime datetime,
  isSucceed int NOT NULL DEFAULT 0,
  tradeId varchar(50),
  description varchar(255),
  tradeIp longblob,
  tradeOp longblob,
  comment varchar(255),
  PRIMARY KEY (rid),
  KEY idx_dealer_log_dealer (dealerName),
  KEY idx_dealer_log_time (operateTime)
);

DELIMITER //

-- Login check of a dealer. result 0 = password right, 1 = refused (errCode: 1 no such dealer,
-- 2 wrong password); needChange tells whether the password must be changed.
DROP PROCEDURE IF EXISTS proc_dealer_checkpassword //
CREATE PROCEDURE proc_dealer_checkpassword(OUT result int, IN account varchar(50), IN pass varchar(255),
                                           OUT needChange int, OUT errCode int)
BEGIN
  DECLARE stored varchar(255);
  DECLARE flag int;
  SET needChange = 0;
  SET errCode = 0;
  SELECT loginpass, QT_DealerPassword.needChange INTO stored, flag FROM QT_DealerPassword WHERE dealerName = account;
  IF stored IS NULL THEN
    SET result = 1;
    SET errCode = 1;
  ELSEIF stored <> pass THEN
    SET result = 1;
    SET errCode = 2;
  ELSE
    SET result = 0;
    SET needChange = flag;
    UPDATE QT_Dealer SET lastLoginTime = NOW() WHERE DealerName = account;
  END IF;
END //

-- Password change by the dealer. result 0 = changed, 1 = refused (errCode: 1 no such dealer,
-- 2 wrong old password).
DROP PROCEDURE IF EXISTS proc_dealer_modpassword //
CREATE PROCEDURE proc_dealer_modpassword(OUT result int, IN account varchar(50), IN oldPass varchar(255),
                                         IN newPass varchar(255), OUT errCode int)
BEGIN
  DECLARE stored varchar(255);
  SET errCode = 0;
  SELECT loginpass INTO stored FROM QT_DealerPassword WHERE dealerName = account;
  IF stored IS NULL THEN
    SET result = 1;
    SET errCode = 1;
  ELSEIF stored <> oldPass THEN
    SET result = 1;
    SET errCode = 2;
  ELSE
    UPDATE QT_DealerPassword SET loginpass = newPass, needChange = 0 WHERE dealerName = account;
    SET result = 0;
  END IF;
END //

DELIMITER ;

-- Seed rows: the instruments of the tick file (run/standin/ticks.csv, names as the trade stand-in
-- has them), open around the clock every day. Spreads are in points (10^-digits) with SpreadType 1
-- (ask = bid + spreads points); a bid that moves more than spike points from the last one is held
-- back as a spike.
INSERT IGNORE INTO QT_MarketOpenTime (marketOpenTimeType, MondayTimeInterval, TuesdayTimeInterval,
  WednesdayTimeInterval, ThursdayTimeInterval, FridayTimeInterval, SaturdayTimeInterval, SundayTimeInterval,
  description)
VALUES ('FOREX', '00:00-24:00', '00:00-24:00', '00:00-24:00', '00:00-24:00', '00:00-24:00', '00:00-24:00',
  '00:00-24:00', 'open all week');

INSERT IGNORE INTO QT_Instrument (instrument, merchandiseName, currencyName, digits, amountPerLot, SpreadType,
  spreads, spike, shade, extraDigit, autoRates, tradeable, priceValidTimeGap, IsDead, description, marketOpenTimeType)
VALUES
  ('EUR/USD', 'EUR', 'USD', 5, 100000, 1, 30, 500, 0, 0, 1, 1, 0, 0, 'Euro / US Dollar', 'FOREX'),
  ('GBP/USD', 'GBP', 'USD', 5, 100000, 1, 30, 500, 0, 0, 1, 1, 0, 0, 'British Pound / US Dollar', 'FOREX'),
  ('USD/JPY', 'USD', 'JPY', 3, 100000, 1, 30, 500, 0, 0, 1, 1, 0, 0, 'US Dollar / Japanese Yen', 'FOREX'),
  ('USD/CHF', 'USD', 'CHF', 5, 100000, 1, 30, 500, 0, 0, 1, 1, 0, 0, 'US Dollar / Swiss Franc', 'FOREX'),
  ('AUD/USD', 'AUD', 'USD', 5, 100000, 1, 30, 500, 0, 0, 1, 1, 0, 0, 'Australian Dollar / US Dollar', 'FOREX'),
  ('XAU/USD', 'XAU', 'USD', 2, 100, 1, 60, 1000, 0, 0, 1, 1, 0, 0, 'Gold / US Dollar', 'FOREX'),
  ('EUR/JPY', 'EUR', 'JPY', 3, 100000, 1, 30, 500, 0, 0, 1, 1, 0, 0, 'Euro / Japanese Yen', 'FOREX');

-- Demo dealer (unnamed.DealerConsole and unnamed.DealerApiDemo log in as root, password "<password>") with the
-- role admin. loginpass is the form QG's password check hands to proc_dealer_checkpassword:
-- PasswordEncoder.encode(SignatureCrypto.encrypt(password, dealerName)), i.e. SHA-256 hex of the SHA-256 hex of
-- dealerName followed by password.
INSERT IGNORE INTO QT_DealerRole (RoleName, functions, description, chkFunctions)
VALUES ('admin', '', 'all dealer functions', '');

INSERT IGNORE INTO QT_Dealer (DealerName, roleName, name, ttime, creator, description, ipFixed)
VALUES ('root', 'admin', 'Demo dealer', NOW(), 'root', 'demo dealer', 0);

INSERT IGNORE INTO QT_DealerPassword (dealerName, loginpass, needChange)
VALUES ('root', SHA2(SHA2(CONCAT('root', '<password>'), 256), 256), 0);
